/*
 * Lists full-reduction promotions with pull-to-refresh and load-more. The add button opens the add
 * screen, and a row's edit button opens the same screen with that row's id. Every request goes to
 * getPromorderList with mPage as a string. getPromorderListSuccess merges the reply into
 * fullReductionBeans, then initAdapter builds or refreshes the adapter, which holds that same
 * list. onResume reloads page 1 each time the fragment comes back.
 */
package com.quavonex.chazhijia.ui.shopModule.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.PromorderListItem;
import com.quavonex.chazhijia.ui.shopModule.activity.Promotion.addFullReductionActivity;
import com.quavonex.chazhijia.ui.shopModule.adapter.FullReductionAdapter;
import com.quavonex.chazhijia.ui.shopModule.contract.FullReductionContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.FullReductionPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FullReductionFragment extends BaseFragment<FullReductionPresenter> implements FullReductionContract.View,
        View.OnClickListener {
    @BindView(R.id.rec_full_reduction)
    RecyclerView recFullReduction;
    @BindView(R.id.smar_full_reduction)
    SmartRefreshLayout smarRec;
    @BindView(R.id.tv_full_reduction_add)
    TextView tvAdd;

    private FullReductionAdapter fullReductionAdapter;
    /**
     * Shared with the adapter by reference; after creation it is only cleared or appended to,
     * never replaced.
     */
    private List<PromorderListItem> fullReductionBeans;

    /**
     * mPage starts at 1 and is advanced by load-more, so each load-more asks for the next page.
     */
    private int mPage = 1;

    @Override
    protected void createPresenter() {
        // Attaches this fragment as the presenter's view so getPromorderListSuccess is delivered
        // here.
        mPresenter.setView(this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
    }

    /**
     * Takes no arguments, and getBundleExtras reads nothing.
     */
    public static Fragment newInstance() {
        return new FullReductionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_full_reduction;
    }

    @Override
    protected void initView() {
        if (fullReductionBeans == null) {
            fullReductionBeans = new ArrayList<>();
        }
        initAdapter();

        smarRec.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances mPage and requests the next page.
                mPage++;
                // mPage rises before the reply arrives and is never rolled back. If page 3 comes
                // back empty, the next load-more asks for page 4.
                mPresenter.getPromorderList(mPage + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page 1, so the reply replaces the existing rows.
                mPage = 1;
                mPresenter.getPromorderList(mPage + "");
            }
        });
    }

    @Override
    public void getPromorderListSuccess(List<PromorderListItem> promorderShows) {
        smarRec.finishRefresh();
        smarRec.finishLoadMore();
        // Page 1 always replaces the existing rows, even when the response is empty.
        if (mPage == 1) {
            fullReductionBeans.clear();
        }
        // Later pages only append here; mPage is left as is because load-more already advanced it.
        if (promorderShows != null && promorderShows.size() > 0) {
            fullReductionBeans.addAll(promorderShows);
        }
        initAdapter();

    }

    private void initAdapter() {
        // The adapter is built once; later calls just redraw from fullReductionBeans, which it
        // already references.
        if (fullReductionAdapter == null) {
            recFullReduction.setLayoutManager(new LinearLayoutManager(_mActivity));
            recFullReduction.setHasFixedSize(true);
            recFullReduction.setNestedScrollingEnabled(true);
            fullReductionAdapter = new FullReductionAdapter(fullReductionBeans);
            fullReductionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Edit passes the row id as a string under the key id; the add button opens
                    // the same screen with no extras.
                    if (view.getId() == R.id.tv_item_full_reduction_edit) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", fullReductionBeans.get(position).getId() + "");
                        startActivity(addFullReductionActivity.class, bundle);
                    }
                }
            });
            recFullReduction.setAdapter(fullReductionAdapter);
        } else {
            fullReductionAdapter.notifyDataSetChanged();
        }
    }


    @Override
    @OnClick(R.id.tv_full_reduction_add)
    public void onClick(View view) {
        // Only the add button starts the add screen; any other view reaching this listener does
        // nothing.
        if (view.getId() == R.id.tv_full_reduction_add) {
            startActivity(addFullReductionActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fullReductionBeans == null) {
            fullReductionBeans = new ArrayList<>();
        }
        // Each resume resets to page 1, so coming back from the add or edit screen reloads the
        // first page.
        mPage = 1;
        mPresenter.getPromorderList(mPage + "");
    }
}
