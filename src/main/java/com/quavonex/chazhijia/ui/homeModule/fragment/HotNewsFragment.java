/*
 * Shows a paged, pull-to-refresh list of news items for one category id and opens a web detail
 * screen when an item is tapped. The paging state is mPage together with the shared list mList.
 * Refresh and resume reset mPage to 1 and request that page through the presenter, and load-more
 * requests the current mPage. getInfoSuccess clears the list on page 1, appends the new items and
 * advances mPage. The adapter wraps mList itself and is built lazily on the first response,
 * success or failure; later responses only notify it.
 */
package com.quavonex.chazhijia.ui.homeModule.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.NewInfoBeanItem;
import com.quavonex.chazhijia.ui.mineModule.activity.NewInfo.InfoWebActivity;
import com.quavonex.chazhijia.ui.mineModule.adapter.NewInfosAdapter;
import com.quavonex.chazhijia.ui.mineModule.contract.MyExplosiveContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.MyExplosivePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HotNewsFragment extends BaseFragment<MyExplosivePresenter> implements MyExplosiveContract.View, View.OnClickListener {

    /**
     * Next page to request; starts at 1 and grows by one only after a successful load, so a page
     * that failed is requested again on the next load-more.
     */
    private int mPage = 1;
    private NewInfosAdapter newInfosAdapter;
    /**
     * Backing list handed to the adapter; once the adapter exists it must be changed in place,
     * never reassigned.
     */
    private List<NewInfoBeanItem> mList;
    /**
     * Category id sent with every getInfo call; empty until getBundleExtras reads the arguments.
     */
    private String mCid = "";
    private String mTab = "";

    @BindView(R.id.smar_manger)
    SmartRefreshLayout smarMy;
    @BindView(R.id.rec_manger)
    RecyclerView recMy;


    /**
     * Packs the category id and tab title into the arguments; the tab title later becomes the
     * title passed to the detail screen.
     */
    public static Fragment newInstance(String cid,String tab) {
        Bundle bundle = new Bundle();
        HotNewsFragment fragment = new HotNewsFragment();
        bundle.putString("cid", cid);
        bundle.putString("tab", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        if (mList == null) {
            mList = new ArrayList<>();
        }

        smarMy.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses mPage as the last success left it; after pages 1 and 2 have loaded, this
                // asks for page 3.
                mPresenter.getInfo(mPage, mCid, true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next success replace the list instead of extending it.
                mPage = 1;
                mPresenter.getInfo(mPage, mCid, true);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        mCid = bundle.getString("cid");
        mTab = bundle.getString("tab");
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_act_rec;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Sets up the list view only on the first call; later calls just refresh it, since mList has
     * already been updated in place.
     */
    private void initAdapter() {
        if (newInfosAdapter == null) {
            recMy.setLayoutManager(new LinearLayoutManager(_mActivity));
            recMy.setHasFixedSize(true);
            recMy.setNestedScrollingEnabled(true);
            newInfosAdapter = new NewInfosAdapter(mList);
            newInfosAdapter.setEmptyView(View.inflate(_mActivity, R.layout.layout_content_empty, null));
            newInfosAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    Bundle bundle = new Bundle();
                    // Position i indexes mList directly, which lines up with the adapter because
                    // both share that list.
                    bundle.putString("id", String.valueOf(mList.get(i).getArticleid()));
                    bundle.putString("title", mTab);
                    startActivity(InfoWebActivity.class, bundle);
                }
            });
            newInfosAdapter.setEmptyView(View.inflate(_mActivity, R.layout.layout_home_empty, null));
            recMy.setAdapter(newInfosAdapter);
        } else {
            newInfosAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getInfoSuccess(List<NewInfoBeanItem> list) {
        // Both indicators are stopped because a response may answer either a refresh or a
        // load-more.
        smarMy.finishLoadMore();
        smarMy.finishRefresh();
        // Page 1 replaces the existing items, as after a refresh or resume; later pages append.
        if(mPage==1){
            mList.clear();
        }
        mList.addAll(list);
        initAdapter();
        mPage++;
    }

    @Override
    public void getInfoFail() {
        smarMy.finishLoadMore();
        smarMy.finishRefresh();
        // Still builds the adapter so the empty view shows when the very first request fails.
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes sure the list exists before any response tries to clear or fill it.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Each return to the fragment reloads from page 1, and earlier pages are dropped when that
        // response arrives.
        mPage = 1;
        mPresenter.getInfo(mPage, mCid, true);
    }
}
