/*
 * Shows one paged list of promotion items for a flag set by the parent, 0 or 1 from
 * MyPromotionFragment. The flag is sent with the page number on every getEnrollmentOrder call.
 * initView builds the adapter and asks for page one at once; refresh resets to page one, and
 * load-more asks for mPage. getEnrollmentOrderSuccess fills the shared mList and redraws. Tapping
 * a row, or its continue button, opens the detail or promotion screen for that row.
 */
package com.quavonex.chazhijia.ui.shopModule.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.ActivityTypeListItem;
import com.quavonex.chazhijia.ui.shopModule.activity.Promotion.PromotionDetailsActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Shop.ShopPromotionActivity;
import com.quavonex.chazhijia.ui.shopModule.adapter.MyPromotionStateAdapter;
import com.quavonex.chazhijia.ui.shopModule.contract.MyPromotionStateContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.MyPromotionStatePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的促销碎片
 */
public class MyPromotionStateFragment extends BaseFragment<MyPromotionStatePresenter>
        implements MyPromotionStateContract.View {
    @BindView(R.id.smar_manger)
    SmartRefreshLayout smarMy;
    @BindView(R.id.rec_manger)
    RecyclerView recMy;

    /**
     * Rows behind the adapter; click positions index straight into this list.
     */
    private List<ActivityTypeListItem> mList;
    private MyPromotionStateAdapter myPromotionStateAdapter;
    /**
     * Next page to request; it only advances when an answer brings rows.
     */
    private int mPage = 1;

    /**
     * Read back from the arguments in getBundleExtras, with 0 when the key is absent.
     */
    private int flag = 0;

    /**
     * The flag travels in the arguments so getBundleExtras can restore it.
     */
    public static Fragment newInstance(int flag) {
        MyPromotionStateFragment mpsf = new MyPromotionStateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        mpsf.setArguments(bundle);
        return mpsf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_act_rec;
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        flag = bundle.getInt("flag", 0);
    }

    @Override
    protected void initView() {
        // Created before initAdapter, because the adapter is built over this list.
        mList = new ArrayList<>();

        initAdapter();

        mPage = 1;
        // Both values are sent as strings, so flag 1 and page 1 go out as "1" and "1".
        mPresenter.getEnrollmentOrder(String.valueOf(flag), String.valueOf(mPage));

        smarMy.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for mPage, which already points past the last page that brought rows.
                mPresenter.getEnrollmentOrder(String.valueOf(flag), String.valueOf(mPage));
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                mPresenter.getEnrollmentOrder(String.valueOf(flag), String.valueOf(mPage));
            }
        });
    }

    private void initAdapter() {
        if (myPromotionStateAdapter == null) {
            recMy.setLayoutManager(new LinearLayoutManager(_mActivity));
            recMy.setHasFixedSize(true);
            recMy.setNestedScrollingEnabled(true);
            myPromotionStateAdapter = new MyPromotionStateAdapter(mList);
            // The adapter receives the same flag that goes with the requests.
            myPromotionStateAdapter.setFlag(flag);
            myPromotionStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();

                    if (view.getId() == R.id.lin_item_my_promotion_main) {
                        // Appending "" turns the id into its string form before it is put in the
                        // bundle.
                        bundle.putString("id", mList.get(position).getId() + "");
                        startActivity(PromotionDetailsActivity.class, bundle);
                    } else if (view.getId() == R.id.tv_item_my_promotion_continue_promotion) { // 继续促销
                        bundle.putString("id", mList.get(position).getId() + "");
                        // The continue action sends both the promotion id and the goods id.
                        bundle.putString("goodsId", mList.get(position).getGoods_id() + "");
                        startActivity(ShopPromotionActivity.class, bundle);
                    }
                }
            });
            // Shown while mList is empty, including after a first page that returns no rows.
            myPromotionStateAdapter.setEmptyView(View.inflate(_mActivity, R.layout.layout_content_empty, null));
            recMy.setAdapter(myPromotionStateAdapter);
        } else {
            myPromotionStateAdapter.setFlag(flag);
            myPromotionStateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getEnrollmentOrderSuccess(List<ActivityTypeListItem> mList) {
        // Both spinners are stopped whichever gesture started the load.
        smarMy.finishLoadMore();
        smarMy.finishRefresh();

        // A first page clears the old rows, even when it is empty; an empty or null page leaves
        // the page number unchanged.
        if (mPage == 1) {
            this.mList.clear();
        }
        if (mList != null && mList.size() > 0) {
            this.mList.addAll(mList);
            mPage++;
        }

        // Redraws the existing adapter, since it was already built in initView.
        initAdapter();
    }
}
