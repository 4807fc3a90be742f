/*
 * Lists favourite stores with pull-to-refresh and load-more, both served by CollectPresenter's
 * storecollect: true on refresh, false on load-more. It uses the same layout as the goods list, so
 * the view ids are shared. onStoreSuccess replaces the list and sends both counts to
 * CollectActivity's tab titles. In edit mode a bottom bar offers select-all and delete. Delete
 * gathers the ids of the selected stores, asks for confirmation, then calls storeCollectDel and
 * reloads in onDelSuccess. The goods callback is left empty here.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Collect;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.CollectBean;
import com.quavonex.chazhijia.ui.mineModule.adapter.CollectStoreAdapter;
import com.quavonex.chazhijia.ui.mineModule.contract.CollectContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.CollectPresenter;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.util.Utils;
import com.quavonex.chazhijia.widget.dialog.CommonDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CollectStoreFragment extends BaseFragment<CollectPresenter> implements CollectContract.View {

    @BindView(R.id.rec_order_manger)
    RecyclerView mRecycler;
    @BindView(R.id.smar_order_manger)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private CollectStoreAdapter mAdapter;

    /**
     * Refilled on every isAllSelected call; only its size is read.
     */
    List<String> selectData = new ArrayList<>();//已选数据

    public static Fragment newInstance() {
        Bundle args = new Bundle();
        CollectStoreFragment fragment = new CollectStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_goods;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * 显示编辑状态，每次点击管理时调用
     */
    public void showFlag(boolean showFlag) {
        // When the list is empty, the bar and the adapter's flag are left as they are.
        if(!Utils.isNullOrEmpty(mAdapter.getData())){
            llBottom.setVisibility(showFlag?View.VISIBLE:View.GONE);
            mAdapter.setShowFlag(showFlag);
        }

    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void initView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setHasFixedSize(true);
        // The adapter starts with no data. Its callback checks again whether every store is
        // selected and sets the select-all box to match.
        mAdapter = new CollectStoreAdapter(null, new CollectStoreAdapter.Callback() {
            @Override
            public void selectAll() {
                if(isAllSelected()){
                    cbAll.setChecked(true);
                }else {
                    cbAll.setChecked(false);
                }
            }
        });
        mRecycler.setAdapter(mAdapter);
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.layout_home_empty, null));
        // The first page is requested as soon as the view is set up.
        mPresenter.storecollect(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.storecollect(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.storecollect(true);
            }
        });
    }

    @Override
    public void onStoreSuccess(List<CollectBean.CollectStore> data,String goodsnum,String storenum) {
        // The counts reach the activity through its static instance, which is set while
        // CollectActivity is showing.
        CollectActivity.instance.setTitle(goodsnum,storenum);
        // setNewData replaces the whole list. If the result is empty, the bottom bar is hidden
        // even in edit mode.
        mAdapter.setNewData(data);
        if (Utils.isNullOrEmpty(mAdapter.getData())) {
            llBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGoodsSuccess(List<CollectBean.CollectGoods> data,String goodsnum,String storenum) {

    }

    @Override
    public void closeRefresh(boolean isRefresh) {
        // The check covers a callback that arrives after the view fields were set back to null on
        // unbind.
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh(isRefresh);
        }
    }

    @Override
    public void closeLoadMore(boolean hasNext) {
        if (null != mRefreshLayout){
            mRefreshLayout.finishLoadMore();
            // noMoreData is the inverse of hasNext, so hasNext false stops further load-more.
            mRefreshLayout.setNoMoreData(!hasNext);
        }
    }

    @Override
    public void onDelSuccess() {
        // After a delete, the list reloads from the first page, which also updates the tab counts.
        mPresenter.storecollect(true);
    }

    @OnClick({R.id.cb_all, R.id.tv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_all://全选
                // The box's own checked state is not read; the rows decide. If every store is
                // selected, all are cleared; otherwise all are set. For example, 0 of 2 selected
                // leads to both being selected.
                if (isAllSelected()) { //全选--->全不选
                    mAdapter.selectAll(false);
                } else { //全不选--->全选
                    mAdapter.selectAll(true);
                }
                break;
            case R.id.tv_del://删除
                if (Utils.isNullOrEmpty(mAdapter.getData())) {
                    ToastUtil.showShort("暂无收藏店铺");
                    return;
                }
                // Collects getId values of the selected stores in list order. With only the second
                // of three selected, the list holds one id.
                List<String> data = new ArrayList<>();
                data.clear();
                for (CollectBean.CollectStore item : mAdapter.getData()) {
                    if (item.isSelected()) {
                        data.add(item.getId());
                    }
                }
                if (Utils.isNullOrEmpty(data)) {
                    ToastUtil.showShort("请选择需要删除的店铺");
                    return;
                }
                deleteDialog(data);
                break;
        }
    }

    /**
     * 是否全选
     */
    public boolean isAllSelected() {
        selectData.clear();
        for (CollectBean.CollectStore item : mAdapter.getData()) {
            if (item.isSelected()) {
                selectData.add(item.getId());
            }
        }
        // Compares selected stores to all stores. An empty list gives 0 == 0 and so true.
        return selectData.size()==mAdapter.getData().size();
    }

    /**
     * 删除弹框
     */
    public void deleteDialog(List<String> data){
        // The delete is sent only on confirm; cancel just closes the dialog. The id list is
        // captured by the callback.
        CommonDialog commonDialog = new CommonDialog(getContext());
        commonDialog.content("确认删除选中的店铺吗？");
        commonDialog.setOnCallBack(new CommonDialog.OnCallBack() {
            @Override
            public void onCancel() {
                commonDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                mPresenter.storeCollectDel(data);
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }
}
