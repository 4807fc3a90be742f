/*
 * Shows one page of the user's coupons, picked by the type argument (0 or 1), and lets the user
 * refresh the list or load more. newInstance stores type in the arguments, and getBundleExtras
 * reads it back before initView. Every couponlist call sends type as a string. The boolean is true
 * for the first load and for pull-to-refresh, and false for load-more. Results come back through
 * the CouponContract.View callbacks. onSuccess replaces the list and passes the title count to the
 * host MyCouponActivity, while closeRefresh and closeLoadMore end the refresh layout's animations.
 * Tapping an item's get button opens GoodsActivity, and coming back reloads the list.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.CouponList;
import com.quavonex.chazhijia.ui.homeModule.activity.GoodsActivity;
import com.quavonex.chazhijia.ui.mineModule.adapter.CouponAdapter;
import com.quavonex.chazhijia.ui.mineModule.contract.CouponContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.CouponPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CouponFragment extends BaseFragment<CouponPresenter> implements CouponContract.View {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private CouponAdapter mAdapter;

    public static Fragment newInstance(int type) {
        Bundle args = new Bundle();
        CouponFragment fragment = new CouponFragment();
        args.putInt("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays 0 when no arguments were given, so such a fragment shows the first kind of coupon.
     */
    private int type;
    @Override
    protected void getBundleExtras(Bundle extras) {
        if(extras!=null){
            type = extras.getInt("type");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void initView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setHasFixedSize(true);
        // The adapter starts with no data; rows appear only after onSuccess delivers the first
        // response.
        mAdapter = new CouponAdapter(null,type);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.layout_home_empty, null));
        mPresenter.couponlist(true,type+"");
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.couponlist(false,type+"");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.couponlist(true,type+"");
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                CouponList couponList = mAdapter.getData().get(position);

                switch (view.getId()){
                    case R.id.tv_get_coupon:
                        Bundle bundle = new Bundle();
                        // The coupon's own id is sent under the key "cat_id"; GoodsActivity reads
                        // that key.
                        bundle.putString("cat_id",couponList.getId());
                        // Request code 123 is matched in onActivityResult to reload the coupons
                        // after the user comes back.
                        startActivityForResult(GoodsActivity.class, bundle,123);
                        break;
                }
            }
        });



    }

    @Override
    public void onSuccess(List<CouponList> list, String title) {
        // The count reaches the tab label through the static MyCouponActivity.instance, so this
        // fragment expects to be hosted in a MyCouponActivity that has run bindView.
        MyCouponActivity.instance.setTitle(title);
        // setNewData replaces the adapter's rows with this list instead of appending to them, and
        // it does so for load-more responses too.
        mAdapter.setNewData(list);
    }

    @Override
    public void closeRefresh(boolean isSuccess) {
        // The null check covers a response that arrives after the view binding has been cleared
        // and the field set to null.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(isSuccess);
        }
    }

    @Override
    public void closeLoadMore(boolean hasMore) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            // Example: hasMore false sets no-more-data to true, so the footer stops offering
            // another load-more.
            mRefreshLayout.setNoMoreData(!hasMore);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads whatever resultCode or data GoodsActivity returned.
        if(requestCode==123){
            mPresenter.couponlist(true,type+"");
        }
    }
}
