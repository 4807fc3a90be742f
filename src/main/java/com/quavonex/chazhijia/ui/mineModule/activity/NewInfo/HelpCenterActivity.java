/*
 * Shows the help-center article list in a pull-to-refresh list and opens a tapped article in
 * InfoWebActivity. bindView requests page 1 from the presenter and wires refresh and load-more.
 * The presenter answers through getInfoSuccess or getInfoFail. Both stop the two spinners and push
 * the shared mList into the adapter. mPage always holds the next page to request, so it moves
 * forward only on success.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.NewInfo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.NewInfoBeanItem;
import com.quavonex.chazhijia.ui.mineModule.adapter.HelpCenterAdapter;
import com.quavonex.chazhijia.ui.mineModule.contract.HelpCenterContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.HelpCenterPresenter;
import com.quavonex.chazhijia.util.DynamicSetUpView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:帮助中心
 */
public class HelpCenterActivity extends BaseActivity<HelpCenterPresenter> implements HelpCenterContract.View {

    @BindView(R.id.smar_manger)
    SmartRefreshLayout smarMy;
    @BindView(R.id.rec_manger)
    RecyclerView recMy;

    //适配器
    private HelpCenterAdapter helpCenterAdapter;
    /**
     * The adapter is built over this same list, so rows change by editing the list here and then
     * calling notifyDataSetChanged.
     */
    private List<NewInfoBeanItem> mList;
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_act_rec;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        mList = new ArrayList<>();
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        setCenTitle(getString(R.string.mine_tool6_str));
        mPage = 1;
        mPresenter.getInfo(mPage);
        DynamicSetUpView.DynamincMargins(4, recMy, 0, 0, 0, 0);
        smarMy.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mPage is already past the last loaded page: after page 1 arrives it is 2, so
                // this fetches page 2.
                mPresenter.getInfo(mPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next success clear the list instead of appending to it.
                mPage = 1;
                mPresenter.getInfo(mPage);
            }
        });
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    /**
     * 加载
     */
    private void initAdapter() {
        // The first call builds and attaches the adapter. Later calls only redraw, because the
        // adapter reads mList directly.
        if (helpCenterAdapter == null) {
            recMy.setLayoutManager(new LinearLayoutManager(mContext));
            recMy.setHasFixedSize(true);
            recMy.setNestedScrollingEnabled(true);
            helpCenterAdapter = new HelpCenterAdapter(mList);
            helpCenterAdapter.setEmptyView(View.inflate(mContext, R.layout.layout_content_empty, null));
            helpCenterAdapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                // position indexes mList, which matches the adapter rows because both use one
                // list. isHelp is sent as true here, while the list in MyExplosiveActivity omits
                // it.
                bundle.putString("id", String.valueOf(mList.get(position).getArticleid()));
                bundle.putBoolean("isHelp", true);
                bundle.putString("title", getString(R.string.mine_tool6_str));
                startActivity(InfoWebActivity.class, bundle);
            });
            recMy.setAdapter(helpCenterAdapter);
        } else {
            helpCenterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取帮助中心信息
     *
     * @param itemList
     */
    @Override
    public void getInfoSuccess(List<NewInfoBeanItem> itemList) {
        smarMy.finishLoadMore();
        smarMy.finishRefresh();
        // Page 1 means a first load or a refresh, so old rows are dropped; any later page is
        // appended.
        if (mPage == 1) {
            mList.clear();
        }
        mList.addAll(itemList);
        initAdapter();
        // This runs only after a good response. getInfoFail leaves mPage unchanged, so the next
        // load-more asks for the same page again.
        mPage++;
    }

    @Override
    public void getInfoFail() {
        smarMy.finishLoadMore();
        smarMy.finishRefresh();
        // The adapter is still built, so the empty view shows even when the very first load fails.
        initAdapter();
    }
}
