/*
 * Shows a spend-and-save promotion page: a header image and remark above a store list, wrapped in
 * pull-to-refresh. bindView sets up the title bar, the rules popup and the list, then requests
 * data; each pull-to-refresh requests it again. onSuccess ends the refresh and, for a non-null
 * result, stores the bean, replaces the list and fills the header. The share button and the header
 * come from the stored bean, so sharing does nothing until the first non-null load.
 */
package com.quavonex.chazhijia.ui.homeModule.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.MoneyOffBean;
import com.quavonex.chazhijia.constants.BaseUrl;
import com.quavonex.chazhijia.ui.homeModule.adapter.MoneyOffAdapter;
import com.quavonex.chazhijia.ui.homeModule.contract.MoneyOffContract;
import com.quavonex.chazhijia.ui.homeModule.presenter.MoneyOffPresenter;
import com.quavonex.chazhijia.util.share.WeChatShare;
import com.quavonex.chazhijia.widget.popupwindow.WebPopupView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * @Package: com.quavonex.chazhijia.ui.homeModule.activity
 * @Description: 超值满减
 */
public class MoneyOffActivity extends BaseActivity<MoneyOffPresenter> implements MoneyOffContract.View {


    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_promremark)
    TextView tvPromremark;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mScroll)
    NestedScrollView mScroll;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;


    private MoneyOffAdapter mAdapter;
    /**
     * Null until the first non-null onSuccess; the share button returns early while it is null.
     */
    private MoneyOffBean mBean;
    /**
     * Built once in bindView and shown again on each tap of the info row.
     */
    private WebPopupView popupView;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle("超值满减");
        setCenTitleColor(R.color.white);
        setBtnRight(R.drawable.ic_white_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean == null) {
                    return;
                }
                // Shares the remark as title, with an empty description, plus the header image and
                // the share URL from the last loaded bean.
                WeChatShare.showShareDialog(MoneyOffActivity.this, mBean.getPromremark(), "", mBean.getAdcode().getThumbadcode(), mBean.getShare_url());

            }
        });
        popupView = new WebPopupView(this, this, "满减规则", BaseUrl.MONEY_OFF_URL);

        // Only pull-to-refresh is offered; each load replaces the whole list rather than paging.
        mRefreshLayout.setEnableLoadMore(false);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setHasFixedSize(true);
        // With nested scrolling off and focus disabled, the list scrolls with the enclosing
        // NestedScrollView and cannot take focus and jump the scroll position.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setFocusableInTouchMode(false);
        mRecycler.setFocusable(false);
        // Starts with no data; setNewData in onSuccess supplies the store list.
        mAdapter = new MoneyOffAdapter(null);
        mRecycler.setAdapter(mAdapter);
        // This layout shows whenever the store list is empty, including before the first load.
        mAdapter.setEmptyView(View.inflate(MoneyOffActivity.this, R.layout.layout_home_empty, null));


        mPresenter.getData();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getData();
            }
        });


    }


    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_off;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the info-row click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_info)
    public void onViewClicked() {
        // The popup ignores the back key and outside touches, so it must be closed from within the
        // popup view.
        new XPopup.Builder(this).moveUpToKeyboard(false).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(popupView).show();

    }

    @Override
    public void onSuccess(MoneyOffBean mBean) {
        // Refresh is finished before the null check, so the spinner stops even when no data came
        // back.
        mRefreshLayout.finishRefresh();
        // A null result keeps the previous bean, list and header on screen.
        if (mBean == null) {
            return;
        }
        this.mBean = mBean;
        mAdapter.setNewData(mBean.getStorelist());
        // Falls back to the empty-goods drawable when the header image fails to load.
        Glide.with(this).load(mBean.getAdcode().getThumbadcode()).error(R.drawable.ic_big_goods_empty).into(ivLogo);
        tvPromremark.setText(mBean.getPromremark());


    }
}
