/*
 * Shows a paged list of common-question items in a pull-to-refresh list and fetches each page
 * through the presenter. bindView sets the title bar, builds the adapter over the shared mList and
 * requests page 1. Pull-to-refresh resets page to 1, while load-more requests the current page.
 * Each successful response stops both the refresh and load-more animations, clears the list only
 * when page is 1, advances page, appends the items and redraws.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Setting;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.AnswerBeanItem;
import com.quavonex.chazhijia.ui.mineModule.adapter.AnswersAdapter;
import com.quavonex.chazhijia.ui.mineModule.contract.AnswersContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.AnswersPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 ﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏
 简述：常見問題
 */
public class AnswersActivity extends BaseActivity<AnswersPresenter> implements AnswersContract.View {

    private AnswersAdapter answersAdapter;
    @BindView(R.id.smar_manger)
    SmartRefreshLayout smarMy;
    @BindView(R.id.rec_manger)
    RecyclerView recMy;
    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh and rises after every
     * successful response, even an empty one, so after pages 1 and 2 load it holds 3.
     */
    private int page;
    /**
     * The adapter holds this same list, so it is changed in place and is only assigned once, in
     * bindView.
     */
    private List<AnswerBeanItem> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_act_rec;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        setCenTitle(getString(R.string.common_problem_str));
        mList = new ArrayList<>();
        initAdapter();
        page = 1;
        mPresenter.getDate(page);
        smarMy.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getDate(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getDate(page);
            }
        });

    }

    @Override
    public void getDateSuccess(List<AnswerBeanItem> list) {
        smarMy.finishLoadMore();
        smarMy.finishRefresh();
        // Page 1 means a first load or a pull-to-refresh, so old items are dropped before the new
        // ones are added.
        if (1 == page) {
            mList.clear();
        }
        page++;
        if (null != list && list.size() > 0) {
            mList.addAll(list);
        }
        initAdapter();
    }

    /**
     * The first call sets up the list and an adapter with an empty-state view. Later calls only
     * notify the adapter, since it already reads mList.
     */
    private void initAdapter() {
        if (null == answersAdapter) {
            recMy.setLayoutManager(new LinearLayoutManager(mContext));
            recMy.setHasFixedSize(true);
            recMy.setNestedScrollingEnabled(true);
            answersAdapter = new AnswersAdapter(mList);
            View empty = View.inflate(mContext, R.layout.layout_content_empty, null);
            answersAdapter.setEmptyView(empty);
            recMy.setAdapter(answersAdapter);
        } else {
            answersAdapter.notifyDataSetChanged();
        }
    }
}
