/*
 * Shows the logged-in user's available balance, income and expenditure totals above a paged list
 * of fund detail rows. All of it comes from the presenter's getFinanCal(page). Refresh, load-more
 * and each onResume while logged in send that request, and the answer returns through
 * getFinanCalSuccess. That method updates the three totals, replaces or extends mList and then
 * redraws through initAdapter. mPage is the shared cursor: it is set to 1 before a fresh load and
 * advanced after each non-null answer, while money keeps the shown balance for
 * toApplicationWithdrawal.
 */
package com.quavonex.chazhijia.ui.shopModule.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.FinanDetailBean;
import com.quavonex.chazhijia.bean.FinanDetailOrder;
import com.quavonex.chazhijia.bean.FinanicalBean;
import com.quavonex.chazhijia.ui.mineModule.activity.MyWallet.WithdrawalActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.AmountDetailsActivity;
import com.quavonex.chazhijia.ui.shopModule.adapter.MyFundsDetailsAdapter;
import com.quavonex.chazhijia.ui.shopModule.contract.MyFundsContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.MyFundsPresenter;
import com.quavonex.chazhijia.util.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyFundsFragment extends BaseFragment<MyFundsPresenter> implements MyFundsContract.View,
        View.OnClickListener {
    @BindView(R.id.tv_my_funds_available_balance)
    TextView tvAvaiBalance;
    @BindView(R.id.tv_my_funds_expenditure)
    TextView tvExpenditure;
    @BindView(R.id.tv_my_funds_income)
    TextView tvIncome;
    @BindView(R.id.rec_my_funds_details)
    RecyclerView recFunds;
    @BindView(R.id.sm_my_funds)
    SmartRefreshLayout smMyfunds;

    private MyFundsDetailsAdapter myFundsDetailsAdapter;

    /**
     * Rows behind the adapter, which is built over this same list object, so later answers clear
     * and append it in place rather than replacing it.
     */
    private List<FinanDetailOrder> mList;

    /**
     * Next page to request; a value of 1 means the next answer replaces the rows instead of adding
     * to them.
     */
    private int mPage = 1;
    /**
     * Last balance text shown; it stays empty until the first non-null answer, and while empty
     * toApplicationWithdrawal does nothing.
     */
    private String money = "";

    public static Fragment newInstance() {
        return new MyFundsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_funds;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void createPresenter() {
        // Registers this fragment as the presenter's view so its answers reach getFinanCalSuccess.
        mPresenter.setView(this);
    }

    @Override
    protected void initView() {

        if (mList == null) {
            mList = new ArrayList<>();
        }

        smMyfunds.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more asks for mPage as already advanced by the last answer, so after page 1
                // arrives it requests page 2.
                mPresenter.getFinanCal(mPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over at page one, which makes the answer clear the old rows.
                mPage = 1;
                mPresenter.getFinanCal(mPage);
            }
        });

        initAdapter();
    }

    private void initAdapter() {
        // The list view is set up only once; later calls just redraw, because the adapter already
        // holds mList by reference.
        if (myFundsDetailsAdapter == null) {
            recFunds.setLayoutManager(new LinearLayoutManager(_mActivity));
            recFunds.setHasFixedSize(true);
            recFunds.setNestedScrollingEnabled(true);

            myFundsDetailsAdapter = new MyFundsDetailsAdapter(mList);
            myFundsDetailsAdapter.setEmptyView(View.inflate(_mActivity, R.layout.layout_content_empty, null));

            recFunds.setAdapter(myFundsDetailsAdapter);
        } else {
            myFundsDetailsAdapter.notifyDataSetChanged();
        }

    }

    @OnClick({R.id.tv_my_funds_more_details})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_funds_more_details:// 更多明细
                startActivity(AmountDetailsActivity.class);
                break;
        }
    }

    @Override
    public void getFinandetailSuccess(FinanDetailBean financDetailBean) {
    }

    @Override
    public void getFinanCalSuccess(FinanicalBean finanicalBean) {
        // Both finish calls run before the null check, so whichever gesture started the load stops
        // its spinner even when the answer is null.
        smMyfunds.finishRefresh();
        smMyfunds.finishLoadMore();

        if (finanicalBean != null) {
            // Passes "0.00" as the fallback text for the balance; the same text is saved in money
            // for the withdrawal screen.
            String k = StringUtil.isFullDef(finanicalBean.getUsermoney(), "0.00");
            money = k;
            tvAvaiBalance.setText(k);

            // Checked before the increment: with mPage at 1 the rows are cleared, and then mPage
            // becomes 2.
            if (mPage == 1) {
                mList.clear();
            }
            // Advances on any non-null answer, including one that carries no rows.
            mPage++;
            String c = StringUtil.isFullDef(finanicalBean.getInccount(), "0.00");
            String p = StringUtil.isFullDef(finanicalBean.getPaycount(), "0.00");
            tvIncome.setText(c);
            tvExpenditure.setText(p);

            // A null or empty order list adds nothing, but the totals above are still updated.
            if (finanicalBean.getOrder() != null && finanicalBean.getOrder().size() > 0) {
                mList.addAll(finanicalBean.getOrder());
            }

            initAdapter();
        }
    }


    public void toApplicationWithdrawal() {
        // No withdrawal screen opens before a balance has been received, because money starts
        // empty.
        if (!StringUtil.isNullOrEmpty(money)) {
            Bundle bundle = new Bundle();
            bundle.putString("money", money);
            startActivity(WithdrawalActivity.class, bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each return to the screen reloads page one, but only for a logged-in user; the list is
        // also created here in case it is still null.
        if (App.getInstance().isLogin()) {
            if (mList == null) {
                mList = new ArrayList<>();
            }
            mPage = 1;
            mPresenter.getFinanCal(mPage);
        }
    }
}
