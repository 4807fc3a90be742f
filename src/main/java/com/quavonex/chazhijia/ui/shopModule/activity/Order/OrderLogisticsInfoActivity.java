/*
 * Shows the shipping company, tracking number and tracking entries for one order. The order number
 * comes from the launch extras. bindView sets up the title bar and an empty adapter, then asks the
 * presenter for that order's logistics, and the presenter's onSuccess callback fills the labels
 * and the list. The title-bar right button hands off to startQQ.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.LogisticInfoBean;
import com.quavonex.chazhijia.constants.AppConfig;
import com.quavonex.chazhijia.ui.shopModule.adapter.LogistDetailAdapter;
import com.quavonex.chazhijia.ui.shopModule.contract.OrderLogisticsInfoContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.OrderLogisticsInfoPresenter;
import com.quavonex.chazhijia.util.Utils;

public class OrderLogisticsInfoActivity extends BaseActivity<OrderLogisticsInfoPresenter> implements OrderLogisticsInfoContract.View, View.OnClickListener {


    @BindView(R.id.tv_logistics_details_company)
    TextView tvLogisticsDetailsCompany;
    @BindView(R.id.tv_logistics_details_number)
    TextView tvLogisticsDetailsNumber;
    @BindView(R.id.logistRecycler)
    RecyclerView logistRecycler;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;

    /**
     * Starts with no data, is refilled by onSuccess, and must exist before the request in bindView
     * is made.
     */
    private LogistDetailAdapter mAdapter;
    private String ordersn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_logistics;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The default keeps ordersn empty rather than null when the key is absent, and the empty
        // value is still sent to the presenter.
        ordersn = extras.getString("ordersn", "");

    }

    @Override
    protected void createPresenter() {
        // Registers this activity as the presenter's view so that its onSuccess calls reach this
        // class.
        mPresenter.setView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler on this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindView() {
        setCenTitle(getString(R.string.look_logistics_str));
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        logistRecycler.setLayoutManager(new LinearLayoutManager(this));
        logistRecycler.setHasFixedSize(true);
        mAdapter = new LogistDetailAdapter(null);
        logistRecycler.setAdapter(mAdapter);
        // The request is sent only after the adapter is attached, so a result can be shown as soon
        // as it arrives.
        mPresenter.getOrderLogisticsInfo(ordersn);
    }


    @Override
    @OnClick({R.id.iv_title_bar_right})
    public void onClick(View v) {
        // Only iv_title_bar_right is handled; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.iv_title_bar_right:
                startQQ(AppConfig.mCurrencyQQ);
        }
    }

    @Override
    public void onSuccess(LogisticInfoBean data) {
        tvLogisticsDetailsCompany.setText("物流公司：" + data.getShipping_name());
        tvLogisticsDetailsNumber.setText("物流单号：" + data.getInvoice_no());
        mAdapter.setNewData(data.getData());
        // Both branches set visibility, so a later non-empty result shows llDetail again after an
        // empty one hid it; the adapter is updated in either case.
        if (Utils.isNullOrEmpty(data.getData())) {
            llDetail.setVisibility(View.GONE);
        } else {
            llDetail.setVisibility(View.VISIBLE);
        }
    }
}
