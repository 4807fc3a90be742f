/*
 * Lists the entries returned by MyExplosivePresenter with pull-to-refresh and paging, and opens a
 * tapped entry in InfoWebActivity. The title-bar right button opens AddExplosiveActivity. Unlike
 * HelpCenterActivity, bindView only sets up the screen. onResume requests page 1, so the list
 * reloads every time the screen comes back, including after returning from AddExplosiveActivity.
 * Results arrive in getInfoSuccess or getInfoFail, which stop both spinners and refresh the
 * adapter over the shared mList. mPage always names the next page to request.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.NewInfo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.NewInfoBeanItem;
import com.quavonex.chazhijia.ui.mineModule.adapter.NewInfosAdapter;
import com.quavonex.chazhijia.ui.mineModule.contract.MyExplosiveContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.MyExplosivePresenter;
import com.quavonex.chazhijia.util.DynamicSetUpView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:我的爆料列表
 */
public class MyExplosiveActivity extends BaseActivity<MyExplosivePresenter> implements MyExplosiveContract.View, View.OnClickListener {

    @BindView(R.id.smar_manger)
    SmartRefreshLayout smarMy;
    @BindView(R.id.rec_manger)
    RecyclerView recMy;

    //适配器
    private NewInfosAdapter newInfosAdapter;
    private List<NewInfoBeanItem> mList;
    private int mPage = 1 ;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_act_rec;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        // Either this method or onResume creates the list and the other keeps it, so the activity
        // and the adapter share one instance.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        setCenTitle(getString(R.string.my_explosive_str));
        // Places the write icon at the start of the right-hand title text.
        getTitlBar().getRightTextVeiw().setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.write_icon, 0, 0, 0);
        setRightTextColor(R.color.white);
        setBtnRight(getString(R.string.want_to_explosive_str));
        // getDimension returns pixels as a float, and the cast drops the fraction.
        int topmargin = (int) getResources().getDimension(R.dimen.dp_15);
        DynamicSetUpView.DynamincMargins(4, recMy, topmargin, 0, 0, 0);
        smarMy.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // This screen always passes an empty second argument.
                mPresenter.getInfo(mPage,"");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The next success sees page 1 and replaces the rows instead of appending.
                mPage = 1;
                mPresenter.getInfo(mPage,"");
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
        if (newInfosAdapter == null) {
            recMy.setLayoutManager(new LinearLayoutManager(mContext));
            recMy.setHasFixedSize(true);
            recMy.setNestedScrollingEnabled(true);
            newInfosAdapter = new NewInfosAdapter(mList);
            newInfosAdapter.setEmptyView(View.inflate(mContext, R.layout.layout_content_empty, null));
            newInfosAdapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                // No isHelp is sent, so InfoWebActivity keeps its default of false.
                bundle.putString("id", String.valueOf(mList.get(position).getArticleid()));
                bundle.putString("title" , getString(R.string.my_explosive_str));
                startActivity(InfoWebActivity.class , bundle);
            });
            newInfosAdapter.setEmptyView(View.inflate(this, R.layout.layout_home_empty, null));
            recMy.setAdapter(newInfosAdapter);
        } else {
            newInfosAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取违规揭露信息列表
     *
     * @param itemList
     */
    @Override
    public void getInfoSuccess(List<NewInfoBeanItem> itemList) {
        smarMy.finishLoadMore();
        smarMy.finishRefresh();
        // Page 1 replaces the rows and later pages append. For example, onResume loads page 1 and
        // mPage becomes 2. A load-more then fetches page 2 and appends it, leaving mPage at 3.
        if (mPage == 1) {
            mList.clear();
        }
        mList.addAll(itemList);
        initAdapter();
        mPage++;
    }

    @Override
    public void getInfoFail() {
        smarMy.finishLoadMore();
        smarMy.finishRefresh();
        // A failure keeps mPage, so the next load-more retries the same page.
        initAdapter();
    }

    @Override
    @OnClick(R.id.rl_title_bar_right)
    public void onClick(View view) {
        // Only the title-bar right button is handled; any other view passed in is ignored.
        if (view.getId() == R.id.rl_title_bar_right) {
            startActivity(AddExplosiveActivity.class);
        }
    }

    /**
     * 页面恢复的时候
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Resetting to 1 on every resume makes the next success replace the list instead of
        // appending to it.
        mPage = 1;
        mPresenter.getInfo(mPage , "");
    }
}
