/*
 * Shows a paged, refreshable list of supply entries for one category. Requests go through the
 * presenter with the flag, the category id, the page number and the "my" switch. onResume,
 * pull-to-refresh and a finished delete reload from page 1, while load-more asks for the current
 * page. The success callback posts the counts on the bus, replaces or extends mList and then
 * creates or refreshes the adapter. The adapter is built once on that same list, so every later
 * change is shown through notifyDataSetChanged.
 */
package com.quavonex.chazhijia.ui.mineModule.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.Supply;
import com.quavonex.chazhijia.bean.TypeListContent;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.ui.mineModule.activity.Supply.SupplyDetailsActivity;
import com.quavonex.chazhijia.ui.mineModule.adapter.SupplyStateAdapter;
import com.quavonex.chazhijia.ui.mineModule.contract.SupplyStateContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.SupplyStatePresenter;
import com.quavonex.chazhijia.widget.dialog.CommonDialog;
import com.luck.picture.lib.rxbus2.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SupplyStateFragment extends BaseFragment<SupplyStatePresenter> implements SupplyStateContract.View {
    @BindView(R.id.smar_manger)
    SmartRefreshLayout smarMy;
    @BindView(R.id.rec_manger)
    RecyclerView recMy;

    private int mId;
    private int flag;
    private boolean mIsMy;
    /**
     * The adapter holds this same list object, so it is only cleared and filled, never replaced.
     */
    private List<Supply> mList;
    /**
     * The next page to request: after page 1 returns 10 items it becomes 2, and load-more then
     * asks for page 2.
     */
    private int mPage = 1;
    private SupplyStateAdapter supplyStateAdapter;

    public static Fragment newInstance(int flag, int mId, boolean mIsMy) {
        SupplyStateFragment fragment = new SupplyStateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putInt("id", mId);
        bundle.putBoolean("isMy", mIsMy);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_act_rec;
    }

    @Override
    protected void initView() {
        // Guarded here and in onResume, so whichever runs first finds a list.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        smarMy.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mPage is not changed here; success advances it only when items came back, so an
                // empty page makes the next load-more ask for the same page.
                mPresenter.getTypeList(flag, mId, mPage, mIsMy);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to 1 makes the success callback clear the old rows before adding new
                // ones.
                mPage = 1;
                mPresenter.getTypeList(flag, mId, mPage, mIsMy);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        flag = extras.getInt("flag", 0);
        mId = extras.getInt("id", 0);
        mIsMy = extras.getBoolean("isMy", false);
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public void getTypeListSuccess(TypeListContent listContent) {
        // Both spinners stop, whichever gesture started the request.
        smarMy.finishLoadMore();
        smarMy.finishRefresh();

        Bundle bundle = new Bundle();
        // String concatenation turns the two counts into text for the bundle.
        String title1 = listContent.getSupplycount() + "";
        String title2 = listContent.getSupplycounts() + "";
        bundle.putString("title1", title1);
        bundle.putString("title2", title2);
        // Broadcast the updated supply counts
        RxBus.getDefault().post(new RefreshEvent<>(18, bundle));

        // Only a first-page response replaces the list; later pages are appended.
        if (mPage == 1) {
            mList.clear();
        }
        if (listContent.getSupply() != null && listContent.getSupply().size() > 0) {
            mList.addAll(listContent.getSupply());
            // The page advances only when the response had entries.
            mPage++;
        }
        initAdapter();
    }

    @Override
    public void getTypeListFail() {
        // On failure the adapter is still created or refreshed so the empty view can show, and
        // the refresh spinners are stopped.
        smarMy.finishLoadMore();
        smarMy.finishRefresh();
        initAdapter();
    }

    @Override
    public void delSupplySuccess() {
        // Reloading from page 1 drops the deleted row and posts fresh counts.
        mPage = 1;
        mPresenter.getTypeList(flag, mId, mPage, mIsMy);
    }

    private void initAdapter() {
        // The RecyclerView and adapter are set up on the first call only; later calls just
        // refresh.
        if (supplyStateAdapter == null) {
            recMy.setLayoutManager(new LinearLayoutManager(_mActivity));
            recMy.setHasFixedSize(true);
            recMy.setNestedScrollingEnabled(true);
            supplyStateAdapter = new SupplyStateAdapter(mList);
            supplyStateAdapter.setmIsMy(mIsMy);
            // This view appears whenever mList is empty, including after a failed first load.
            supplyStateAdapter.setEmptyView(View.inflate(_mActivity, R.layout.layout_content_empty, null));
            supplyStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap on the row opens the details screen with isEdit false and the item's
                    // id.
                    if (view.getId() == R.id.rel_item_supply_state_main) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isEdit", false);
                        bundle.putInt("id", mList.get(position).getId());
                        startActivity(SupplyDetailsActivity.class, bundle);
                    } else if (view.getId() == R.id.tv_item_supply_state_del) {
                        // The id is taken at tap time, so the confirm callback deletes the tapped
                        // entry even if the list reloads first.
                        int id = mList.get(position).getId();
                        CommonDialog dialog = new CommonDialog(_mActivity);
                        dialog.content(getString(R.string.is_del_str));
                        dialog.setOnCallBack(new CommonDialog.OnCallBack() {
                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm() {
                                dialog.dismiss();
                                // The result arrives in delSupplySuccess, which reloads the list.
                                mPresenter.delSupply(id);
                            }
                        });
                        dialog.show();

                    } else if (view.getId() == R.id.tv_item_supply_state_edit) {
                        Bundle bundle = new Bundle();
                        // Differs from the row tap only by also passing isMy.
                        bundle.putBoolean("isEdit", false);
                        bundle.putBoolean("isMy", mIsMy);
                        bundle.putInt("id", mList.get(position).getId());
                        startActivity(SupplyDetailsActivity.class, bundle);
                    }
                }
            });
            recMy.setAdapter(supplyStateAdapter);
        } else {
            supplyStateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Every resume, such as returning from the details screen, reloads from page 1.
        mPage = 1;
        mPresenter.getTypeList(flag, mId, mPage, mIsMy);
    }
}
