/*
 * Shows the invited-user totals and a paged list of invited users inside a SmartRefreshLayout.
 * bindView requests page 1. Pull-to-refresh resets mPage to 1 before requesting, while load-more
 * requests the current mPage. getDateSuccess stops both refresh animations and shows the totals.
 * It then replaces the list on page 1 or appends otherwise, advances mPage only after a non-empty
 * page, and lets initAdapter either build the adapter once or notify it.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.InviteFriends;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.InviteListBean;
import com.quavonex.chazhijia.bean.InviteListItem;
import com.quavonex.chazhijia.ui.mineModule.adapter.InviteListAdapter;
import com.quavonex.chazhijia.ui.mineModule.contract.InviteListContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.InviteListPresenter;
import com.quavonex.chazhijia.util.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class InviteListActivity extends BaseActivity<InviteListPresenter> implements InviteListContract.View {

    @BindView(R.id.tv_invite_list_num)
    TextView tvNum;
    @BindView(R.id.tv_invite_list_money)
    TextView tvMoney;
    @BindView(R.id.smar_invite_list)
    SmartRefreshLayout smList;
    @BindView(R.id.rec_invite_list)
    RecyclerView recList;


    /**
     * The next page to request. Example: after pages 1 and 2 arrive with items, mPage is 3; if a
     * load-more for page 3 returns no items, it stays 3.
     */
    private int mPage = 1;
    /**
     * The adapter is built around this same list instance, so it must be changed in place and
     * never reassigned.
     */
    private List<InviteListItem> mList;
    private InviteListAdapter inviteListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle(getString(R.string.reward_details_str));
        setCenTitleColor(R.color.white);
        // Must exist before the first getDateSuccess, which clears and appends to it.
        mList = new ArrayList<>();
        mPage = 1;
        mPresenter.getDate(mPage);
        smList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getDate(mPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                mPresenter.getDate(mPage);
            }
        });

    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public void getDateSuccess(InviteListBean inviteListBean) {
        // Both finish calls run whichever gesture triggered the request, so neither animation is
        // left spinning.
        smList.finishLoadMore();
        smList.finishRefresh();
        String num = inviteListBean.getUsercount() + "";
        String money = StringUtil.isFullDef(inviteListBean.getAccountmoney(), "0");
        tvMoney.setText(money);
        tvNum.setText(num);
        // A null or empty page leaves both mList and mPage unchanged; only initAdapter still runs.
        if ((inviteListBean.getList() != null) && (inviteListBean.getList().size() > 0)) {
            // Clearing only on page 1 makes a refresh replace the rows while a load-more appends
            // to them.
            if (mPage == 1) {
                mList.clear();
            }
            mList.addAll(inviteListBean.getList());
            mPage++;
        }
        initAdapter();
    }

    /**
     * The first call sets up the RecyclerView and adapter. Later calls only notify, because the
     * adapter already reads mList directly.
     */
    private void initAdapter() {
        if (inviteListAdapter == null) {
            recList.setLayoutManager(new LinearLayoutManager(mContext));
            recList.setHasFixedSize(true);
            recList.setNestedScrollingEnabled(true);
            inviteListAdapter = new InviteListAdapter(mList);
            recList.setAdapter(inviteListAdapter);
        } else {
            inviteListAdapter.notifyDataSetChanged();
        }
    }
}
