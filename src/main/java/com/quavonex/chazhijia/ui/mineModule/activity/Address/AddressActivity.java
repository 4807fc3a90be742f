/*
 * Shows the user's saved addresses in a pull-to-refresh list and lets the user add or edit one.
 * AddressPresenter fetches the list and answers through getAddressListSuccess or
 * getAddressListFail. Both stop the refresh spinner and then call initAdapter, which builds the
 * adapter on first use and afterwards only redraws it. The list is requested on each onResume, on
 * pull-to-refresh, and whenever a screen started with request code 123 returns.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.AddresslistBeanItem;
import com.quavonex.chazhijia.ui.mineModule.adapter.AddressAdapter;
import com.quavonex.chazhijia.ui.mineModule.contract.AddressContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.AddressPresenter;
import com.quavonex.chazhijia.util.DynamicSetUpView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseActivity<AddressPresenter> implements AddressContract.View, View.OnClickListener {
    @BindView(R.id.rec_manger)
    RecyclerView recMy;
    @BindView(R.id.smar_manger)
    SmartRefreshLayout smarMy;
    /**
     * Assigned only while null and never reassigned, so the reference given to the adapter stays
     * the one that later results are written into.
     */
    private List<AddresslistBeanItem> mList;
    private AddressAdapter addressAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_act_rec;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        setCenTitle(getString(R.string.mine_tool1_str));
        setRightTextColor(R.color.white);
        setBtnRight(getString(R.string.add_str));
        if (mList == null) {
            mList = new ArrayList<>();
        }
        smarMy.setBackgroundColor(getResources().getColor(R.color.color_hui3));
        DynamicSetUpView.DynamincMargins(4, recMy, 0, 0, 0, 0);
        initAdapter();
        // Only pull-to-refresh is used, so the empty onLoadMore below is not expected to run.
        smarMy.setEnableLoadMore(false);
        smarMy.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getAddressList();
            }
        });
    }

    /**
     * On the first call this configures the RecyclerView and creates the adapter, with an empty
     * view for a zero-length list. On later calls the adapter already exists, so it only redraws
     * from mList.
     */
    private void initAdapter() {
        if (addressAdapter == null) {
            recMy.setLayoutManager(new LinearLayoutManager(mContext));
            recMy.setHasFixedSize(true);
            recMy.setNestedScrollingEnabled(true);
            addressAdapter = new AddressAdapter(mList);
            addressAdapter.setEmptyView(View.inflate(mContext, R.layout.layout_address_empty, null));
            addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.tv_item_address_edit) {
                        Bundle bundle = new Bundle();
                        // Indexes mList by the clicked position, which relies on mList holding the
                        // rows currently displayed.
                        AddresslistBeanItem address = mList.get(position);
                        bundle.putBoolean("edit", true);
                        bundle.putSerializable("data", address);
                        // The add button uses the same request code 123, and onActivityResult
                        // reloads the list for either.
                        startActivityForResult(EditAddressActivity.class, bundle, 123);
                    }
                }
            });
            recMy.setAdapter(addressAdapter);
        } else
            addressAdapter.notifyDataSetChanged();
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }


    @Override
    public void getAddressListSuccess(ArrayList<AddresslistBeanItem> data) {
        smarMy.finishLoadMore();
        smarMy.finishRefresh();
        // Clearing before adding replaces the rows rather than appending: with 5 rows shown and 3
        // returned, mList drops to 0 and then holds 3 before the adapter is notified.
        mList.clear();
        mList.addAll(data);
        initAdapter();
    }

    @Override
    public void getAddressListFail() {
        smarMy.finishLoadMore();
        smarMy.finishRefresh();
        // On failure mList is untouched, so the previous rows stay visible.
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter callbacks write into mList, so it must exist before the request goes out.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mPresenter.getAddressList();
    }

    @OnClick({
            R.id.tv_title_bar_right
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_bar_right:
                Bundle bundle = new Bundle();
                bundle.putBoolean("edit", false);
                startActivityForResult(EditAddressActivity.class, bundle, 123);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and returned Intent are ignored; any return from a screen started with
        // code 123 triggers a reload.
        if (requestCode == 123) {
            mPresenter.getAddressList();
        }
    }
}
