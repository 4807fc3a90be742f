/*
 * Shows a list of merchants together with a count, a logo and a "data as of" date line. It
 * supports pull-to-refresh and loading further pages. `bindView` sets up the title bar and the
 * list, then asks the presenter for the first page. The presenter replies through `onSuccess`,
 * which fills the list, count and logo. It also replies through `closeRefresh` and
 * `closeLoadMore`, which end the refresh layout's animations. ButterKnife fills the annotated view
 * fields when `onCreate` calls `bind`.
 */
package com.quavonex.chazhijia.ui.homeModule.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.BrandJoinBean;
import com.quavonex.chazhijia.ui.homeModule.adapter.BrandJoinAdapter;
import com.quavonex.chazhijia.ui.homeModule.contract.BrandJoinContract;
import com.quavonex.chazhijia.ui.homeModule.presenter.BrandJoinPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 品牌加盟
 */

public class BrandJoinActivity extends BaseActivity<BrandJoinPresenter> implements BrandJoinContract.View {
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mScroll)
    NestedScrollView mScroll;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    /**
     * Created in `bindView` with no data, then refilled by each `onSuccess` call.
     */
    private BrandJoinAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_join;
    }

    @Override
    protected void createPresenter() {
        // Registers this activity as the presenter's view, so the presenter can call `onSuccess`,
        // `closeRefresh` and `closeLoadMore` here.
        mPresenter.setView(this);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the `@BindView` fields against this activity's window.
        ButterKnife.bind(this);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle("品牌加盟");
        setCenTitleColor(R.color.white);
        // The date is the device's current date when `bindView` runs, not a value from the server.
        // The pattern gives a four-digit year, two-digit month and two-digit day joined by dots.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        String format = simpleDateFormat.format(date);
        tvTime.setText("*数据截止" + format);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setHasFixedSize(true);
        // The list sits inside the NestedScrollView `mScroll`. Turning off its own nested
        // scrolling and focus lets the outer view handle scrolling.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setFocusableInTouchMode(false);
        mRecycler.setFocusable(false);
        mAdapter = new BrandJoinAdapter(null);
        mRecycler.setAdapter(mAdapter);
        // The empty layout is shown while the adapter holds no items, including before the first
        // response.
        mAdapter.setEmptyView(View.inflate(BrandJoinActivity.this, R.layout.layout_empty, null));
        // `true` requests a fresh first page, matching `onRefresh`; `onLoadMore` passes `false` to
        // ask for the next page.
        mPresenter.brandJoinList(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.brandJoinList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.brandJoinList(true);
            }
        });
    }

    @Override
    public void onSuccess(List<BrandJoinBean.MerchantBean> merchant, String num, String logo) {
        // `setNewData` replaces the adapter's entire data set with `merchant`. What it holds after
        // a load-more depends on the list the presenter passes.
        mAdapter.setNewData(merchant);
        tvNum.setText(num);
        // If the logo fails to load, Glide shows `ic_big_goods_empty` in its place.
        Glide.with(this).load(logo).error(R.drawable.ic_big_goods_empty).into(ivLogo);
    }

    @Override
    public void closeRefresh(boolean refresh) {
        // The null check skips the call when the binding is gone.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(refresh);
        }
    }

    @Override
    public void closeLoadMore(boolean loadMore) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            // Passing `loadMore` as false marks the list as having no more data, which stops
            // further load-more triggers. Passing true re-enables them.
            mRefreshLayout.setNoMoreData(!loadMore);
        }
    }
}
