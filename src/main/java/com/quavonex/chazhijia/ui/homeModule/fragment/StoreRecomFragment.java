/*
 * Shows a store's recommended goods in a two-column grid. It loads them once when the view is set
 * up, calling storeGoodsList with the store id from the arguments. The result arrives in
 * onSuccess, which fills the adapter and shows the llRecomment container only when the list has
 * items. The other view callbacks do nothing here.
 */
package com.quavonex.chazhijia.ui.homeModule.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.GoodsBean;
import com.quavonex.chazhijia.bean.StoreClassBean;
import com.quavonex.chazhijia.bean.StoreDetailBean;
import com.quavonex.chazhijia.ui.homeModule.adapter.StoreGoodsAdapter;
import com.quavonex.chazhijia.ui.homeModule.contract.StoreContract;
import com.quavonex.chazhijia.ui.homeModule.presenter.StorePresenter;
import com.quavonex.chazhijia.util.Utils;

import java.util.List;

public class StoreRecomFragment extends BaseFragment<StorePresenter> implements StoreContract.View {
    @BindView(R.id.ll_recomment)
    LinearLayout llRecomment;
    @BindView(R.id.mRecycle)
    RecyclerView mRecycle;
    StoreGoodsAdapter mAdapter;
    private String storeId;

    /**
     * Stores the store id under "storeId", the key getBundleExtras reads.
     */
    public static Fragment newInstance(String storeId) {
        Bundle bundle = new Bundle();
        StoreRecomFragment fragment = new StoreRecomFragment();
        bundle.putString("storeId", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_recom;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        storeId = bundle.getString("storeId");
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void initView() {
        mRecycle.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecycle.setHasFixedSize(true);
        mAdapter = new StoreGoodsAdapter(null);
        mRecycle.setAdapter(mAdapter);
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.layout_home_empty, null));
        // The only load: the list reflects the data at the moment initView ran.
        mPresenter.storeGoodsList(storeId);
    }

    @Override
    public void onDetailSuccess(StoreDetailBean bean) {

    }

    @Override
    public void onSuccess(List<GoodsBean> data) {
        mAdapter.setNewData(data);
        // A null or empty result hides the whole recommendation block with GONE, so it takes no
        // space. A later non-empty result makes it visible again.
        if (Utils.isNullOrEmpty(data)) {
            llRecomment.setVisibility(View.GONE);
        } else {
            llRecomment.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onStoreClass(List<StoreClassBean> data) {

    }

    @Override
    public void startImFail(String s, int code, String msg) {

    }

    @Override
    public void startImSuccess() {

    }
}
