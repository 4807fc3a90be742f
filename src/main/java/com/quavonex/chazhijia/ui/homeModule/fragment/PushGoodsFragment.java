/*
 * Shows one list of goods for a class id and column id, laid out two per row or one per row
 * depending on a type id. newInstance stores the arguments and getBundleExtras reads them back.
 * initView then builds the grid and adapter and asks the presenter for the goods. In onSuccess the
 * returned list replaces the adapter's data.
 */
package com.quavonex.chazhijia.ui.homeModule.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.ClassBean;
import com.quavonex.chazhijia.bean.GoodsBean;
import com.quavonex.chazhijia.ui.homeModule.adapter.HomeGoodsAdapter;
import com.quavonex.chazhijia.ui.homeModule.contract.PushGoodsContract;
import com.quavonex.chazhijia.ui.homeModule.presenter.PushGoodsPresenter;

import java.util.List;

public class PushGoodsFragment extends BaseFragment<PushGoodsPresenter> implements PushGoodsContract.View {

    private HomeGoodsAdapter mAdapter;
    private String classId;
    private String col_id;
    private String mTypeId;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;


    public static Fragment newInstance(String classId, String col_id, String typeId) {
        Bundle bundle = new Bundle();
        PushGoodsFragment fragment = new PushGoodsFragment();
        bundle.putString("classId", classId);
        bundle.putString("col_id", col_id);
        bundle.putString("typeId", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        classId = bundle.getString("classId");
        col_id = bundle.getString("col_id");
        // A null or missing typeId becomes "1", so the equals call in initView never sees null.
        mTypeId = bundle.getString("typeId", "1");
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_push_goods;
    }

    @Override
    protected void initView() {
        mRecycler.setHasFixedSize(true);
        // Type "1" gives two columns; any other value gives one.
        if(mTypeId.equals("1")){
            mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }else{
            mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        }
        // The adapter starts empty and receives the same type id that chose the column count.
        mAdapter = new HomeGoodsAdapter(null, 1);
        mAdapter.setTypeId(mTypeId);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.layout_home_empty, null));
        // Requested once per initView; results arrive through onSuccess.
        mPresenter.activeGoods(classId, col_id);
    }

    @Override
    public void onSuccess(List<GoodsBean> goodsBeans) {
        // Replaces the adapter's items rather than appending; an empty result shows the empty view
        // set in initView.
        mAdapter.setNewData(goodsBeans);
    }

    @Override
    public void onTabSuccess(List<ClassBean> classBeans) {

    }
}
