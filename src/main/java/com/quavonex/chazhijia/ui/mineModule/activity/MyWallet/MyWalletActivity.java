/*
 * Shows the wallet's available and frozen balances and a paged list of fund records. It links to
 * the full details, to withdrawal, and to a popup that explains the frozen balance. bindView only
 * sets up the refresh listeners, the empty adapter and the popup. Loading happens in onResume,
 * which restarts at page 1 whenever the screen returns to the foreground. getFinanCalSuccess
 * updates both balances and remembers the available one for the withdrawal button. It clears the
 * list on page 1, appends any records and advances mPage, then refreshes the adapter.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.MyWallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.FinanDetailOrder;
import com.quavonex.chazhijia.bean.FinanicalBean;
import com.quavonex.chazhijia.constants.BaseUrl;
import com.quavonex.chazhijia.ui.mineModule.contract.MyWalletContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.MyWalletPresenter;
import com.quavonex.chazhijia.ui.shopModule.activity.AmountDetailsActivity;
import com.quavonex.chazhijia.ui.shopModule.adapter.MyFundsDetailsAdapter;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.widget.popupwindow.WebPopupView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseActivity<MyWalletPresenter> implements MyWalletContract.View, View.OnClickListener {

    @BindView(R.id.tv_my_wallt_available_balance)
    TextView tvAvaiBalance;
    @BindView(R.id.tv_my_wallt_frozen_balance)
    TextView tvFrozenBalance;
    @BindView(R.id.rec_my_wallt_details)
    RecyclerView recFunds;
    @BindView(R.id.sm_my_wallet)
    SmartRefreshLayout smWallet;
    /**
     * The adapter is built around this same list instance, so it is changed in place and never
     * replaced.
     */
    private List<FinanDetailOrder> mList;
    private MyFundsDetailsAdapter myFundsDetailsAdapter;
    /**
     * The next page to request. Example: after pages 1 and 2 return records, mPage is 3; a
     * load-more for page 3 with no records leaves it at 3.
     */
    private int mPage = 1;
    /**
     * Built once in bindView and reused every time the tip is tapped.
     */
    private WebPopupView popupView;
    /**
     * The last available balance, handed to WithdrawalActivity under "money". It is "" until the
     * first response arrives.
     */
    private String money = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        setCenTitle(getString(R.string.my_wallet_str));
        setBtnRight(getString(R.string.application_withdrawal_str));
        setRightTextColor(R.color.white);
        // The null check keeps an existing list, which the adapter may already hold.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        smWallet.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getFinanCal(mPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page 1, and the response then clears the old rows.
                mPage = 1;
                mPresenter.getFinanCal(mPage);
            }
        });
        // The adapter is created with the empty list up front, so the empty view can show before
        // any data arrives.
        initAdapter();

        popupView = new WebPopupView(this, this,
                getString(R.string.frozen_balance_explain_str),
                BaseUrl.FROZEN_MONEY_URL);
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    private void initAdapter() {
        if (myFundsDetailsAdapter == null) {
            recFunds.setLayoutManager(new LinearLayoutManager(this));
            recFunds.setHasFixedSize(true);
            recFunds.setNestedScrollingEnabled(true);
            myFundsDetailsAdapter = new MyFundsDetailsAdapter(mList);
            // The adapter shows this layout while mList has no rows.
            View emptyView = View.inflate(this, R.layout.layout_content_empty, null);
            myFundsDetailsAdapter.setEmptyView(emptyView);
            recFunds.setAdapter(myFundsDetailsAdapter);
        } else {
            myFundsDetailsAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_my_wallt_more_details, R.id.tv_title_bar_right, R.id.tv_my_wallet_tip})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_wallt_more_details:
                startActivity(AmountDetailsActivity.class);
                break;
            case R.id.tv_title_bar_right:
                Bundle bundle = new Bundle();
                // If tapped before the first response, this passes "".
                bundle.putString("money", money);
                startActivity(WithdrawalActivity.class, bundle);
                break;
            case R.id.tv_my_wallet_tip:
                // The popup ignores back presses and outside touches, so these do not close it.
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(popupView)
                        .show();
                break;
        }
    }

    @Override
    public void getFinanCalSuccess(FinanicalBean financicalBean) {
        smWallet.finishLoadMore();
        smWallet.finishRefresh();
        // "0.00" is the default given to isFullDef for both balances.
        money = StringUtil.isFullDef(financicalBean.getUsermoney(), "0.00");
        String frozenMoney = StringUtil.isFullDef(financicalBean.getFrozenmoney(), "0.00");
        tvAvaiBalance.setText(money);
        tvFrozenBalance.setText(frozenMoney);
        // Unlike InviteListActivity, the list is cleared before the emptiness check. A page-1
        // response with no records therefore empties the list and shows the empty view.
        if (mPage == 1) {
            mList.clear();
        }
        if ((financicalBean.getOrder() != null) && (financicalBean.getOrder().size() > 0)) {
            // mPage advances only when records arrived, so an empty load-more asks for the same
            // page next time.
            mPage++;
            mList.addAll(financicalBean.getOrder());
        }
        initAdapter();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Every resume reloads from page 1. For example, returning from WithdrawalActivity shows
        // fresh balances, and the page-1 response replaces all rows.
        mPage = 1;
        mPresenter.getFinanCal(mPage);
    }
}
