/*
 * Shows either the message hub or one paged list of notices, chosen by the "flag" extra that
 * getBundleExtras reads before bindView runs. With flag 0, bindView embeds MsgFragment and stops
 * there. Otherwise it builds the list and its refresh listener and asks MessPresenter for page 1.
 * The presenter answers through getMessSuccess, getMessFail and clearMessSuccess, which share the
 * page counter with the refresh listener. A delete or clear is always followed by a reload from
 * page 1.
 */
package com.quavonex.chazhijia.ui.msgModule.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.rxbus2.RxBus;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.MessBean;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.ui.msgModule.MsgFragment;
import com.quavonex.chazhijia.ui.msgModule.adapter.MessAdapter;
import com.quavonex.chazhijia.ui.msgModule.contract.MessContract;
import com.quavonex.chazhijia.ui.msgModule.presenter.MessPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The buyer's message centre (from the home page's message icon). With a "flag" extra, the notices
 * of one list instead (1 the buyer's service notices, 2 system, 3 the shop's service notices):
 * shown notices become read; a row's icon deletes it, the title's right button clears the list.
 */
public class MsgActivity extends BaseActivity<MessPresenter> implements MessContract.View {

    /**
     * 0 shows the hub; 1 to 3 pick both the title entry (index flag - 1) and the typeid sent with
     * clear requests.
     */
    private int flag;
    /**
     * The last page requested, counted from 1; load-more raises it before asking, and an empty or
     * failed answer lowers it again.
     */
    private int page = 1;
    private final List<MessBean> list = new ArrayList<>();
    private MessAdapter adapter;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing extras leave flag 0, so bindView shows the hub fragment instead of a list.
        flag = extras == null ? 0 : extras.getInt("flag");
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void bindView() {
        refreshLayout = findViewById(R.id.srl_msg);
        // The early return skips building the adapter and the first getMess request, so no list
        // callbacks are expected in this mode.
        if (flag == 0) {
            hideTitle();
            refreshLayout.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_msg, MsgFragment.newInstance(true)).commit();
            return;
        }
        // Needs flag between 1 and 3; for example, flag 3 reads the third entry of msg_lists.
        setCenTitle(getResources().getStringArray(R.array.msg_lists)[flag - 1]);
        // typeid of the list: 0 the buyer's service notices, 1 the shop's, 2 system
        String typeid = flag == 1 ? "0" : flag == 3 ? "1" : "2";
        // The clear button and a row's icon both call clearMess with the same typeid and differ
        // only in the message id.
        setBtnRight(getString(R.string.msg_clear_str), v -> mPresenter.clearMess("", typeid));
        adapter = new MessAdapter(list);
        adapter.setmFlag(flag);
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty, null));
        // The position indexes list directly because the adapter was built on this same list
        // object; any child view click deletes the row.
        adapter.setOnItemChildClickListener((a, view, position) ->
                mPresenter.clearMess(String.valueOf(list.get(position).getMessage_id()), typeid));
        RecyclerView recyclerView = findViewById(R.id.rv_msg);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // Resetting to 1 makes getMessSuccess clear the list before adding the new rows.
                page = 1;
                mPresenter.getMess(flag, page);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                // Asks for the next page and records it at once; for example, page 2 becomes 3
                // before the request goes out.
                mPresenter.getMess(flag, ++page);
            }
        });
        mPresenter.getMess(flag, page);
    }

    @Override
    public void getMessSuccess(List<MessBean> beans, int flag) {
        stopLoading();
        // A page-1 answer replaces the rows, while later pages append to them.
        if (page == 1) {
            list.clear();
        }
        if (beans == null || beans.isEmpty()) {
            // Steps back so the next load-more asks for the same page again; Math.max keeps an
            // empty first page at 1.
            page = Math.max(1, page - 1);
        } else {
            list.addAll(beans);
        }
        adapter.notifyDataSetChanged();
        // the notices shown are read now: the hubs ask for the unread dot again
        RxBus.getDefault().post(new RefreshEvent<>(25, null));
    }

    @Override
    public void getMessFail() {
        stopLoading();
        // Undoes the load-more increment, so a failed page 3 leaves page at 2 and the next attempt
        // asks for 3 again.
        page = Math.max(1, page - 1);
    }

    private void stopLoading() {
        // Both are finished because the callback does not know whether a refresh or a load-more
        // started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void clearMessSuccess() {
        // Reloads from the first page so the removed rows disappear; any appended pages are
        // dropped until loaded again.
        page = 1;
        mPresenter.getMess(flag, page);
    }
}
