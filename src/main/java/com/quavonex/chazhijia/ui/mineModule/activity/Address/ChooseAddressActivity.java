/*
 * Lets the user pick a delivery address and hands it back to the screen that started this one. The
 * list loads through AddressPresenter in bindView, on pull-to-refresh, and after a screen started
 * with request code 123 returns. Success replaces the adapter's data. Tapping a row or its check
 * box returns the chosen item under the extra "addressBean" with result code 1122 and closes the
 * screen, while the edit control opens the editor instead.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.AddresslistBeanItem;
import com.quavonex.chazhijia.ui.mineModule.adapter.ChooseAddressAdapter;
import com.quavonex.chazhijia.ui.mineModule.contract.AddressContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.AddressPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 选择收货地址
 */
public class ChooseAddressActivity extends BaseActivity<AddressPresenter> implements AddressContract.View {

    ChooseAddressAdapter mAdapter;

    @BindView(R.id.smar_manger)
    SmartRefreshLayout smarManger;
    @BindView(R.id.rec_manger)
    RecyclerView recManger;
    /**
     * Read from the "address_id" extra and handed to the adapter at construction; it stays null
     * when no extras are given.
     */
    private String address_id;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            address_id = extras.getString("address_id");
        }
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        setCenTitle("选择收货人");
        setRightTextColor(R.color.white);
        setBtnRight(getString(R.string.add_str), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("edit", false);
                startActivityForResult(EditAddressActivity.class, bundle, 123);
            }
        });
        // 列表设置
        recManger.setLayoutManager(new LinearLayoutManager(this));
        recManger.setHasFixedSize(true);
        // The adapter starts with no data and receives the id read in getBundleExtras, so that
        // method must have run before this line for the id to arrive.
        mAdapter = new ChooseAddressAdapter(null, address_id);
        recManger.setAdapter(mAdapter);
        mAdapter.setEmptyView(View.inflate(ChooseAddressActivity.this, R.layout.layout_address_empty, null));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads from the adapter's own data, which getAddressListSuccess replaces, so the
                // position matches the tapped row.
                AddresslistBeanItem address = mAdapter.getData().get(position);
                Intent intent = null;
                switch (view.getId()) {
                    // 编辑
                    case R.id.tv_edit:
                        bundle.putSerializable("data", address);
                        bundle.putBoolean("edit", true);
                        startActivityForResult(EditAddressActivity.class, bundle, 123);
                        break;
                    // 选择地址
                    case R.id.cb_address:
                    case R.id.ll_item:
                        intent = new Intent();
                        intent.putExtra("addressBean", address);
                        // The caller receives the selection only by checking for result code 1122
                        // and reading "addressBean" from the Intent.
                        setResult(1122, intent);
                        finish();
                        break;
                }
            }
        });
        mPresenter.getAddressList();
        smarManger.setEnableLoadMore(false);
        smarManger.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getAddressList();
            }
        });
    }


    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the decor view through
        // ChooseAddressActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void getAddressListSuccess(ArrayList<AddresslistBeanItem> mList) {
        smarManger.finishRefresh();
        mAdapter.setNewData(mList);
    }

    @Override
    public void getAddressListFail() {
        smarManger.finishRefresh();
        // On failure the adapter keeps its previous data and is only redrawn.
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored. Returning from the editor always reloads here, since this
        // screen does not reload in onResume.
        if (requestCode == 123) {
            mPresenter.getAddressList();
        }
    }
}
