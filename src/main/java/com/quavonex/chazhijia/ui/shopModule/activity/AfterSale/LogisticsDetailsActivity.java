/*
 * Shows the shipping company, tracking number, remark, voucher images and tracking steps for one
 * after-sale request. getBundleExtras takes the title, request id and shipping type. bindView
 * requests the shipping record through the presenter with those values, and getShippingSuccess
 * fills the views from the returned ShippingBean. The title bar's right icon calls startQQ with
 * AppConfig.mCurrencyQQ.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.AfterSale;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.ShippingBean;
import com.quavonex.chazhijia.constants.AppConfig;
import com.quavonex.chazhijia.ui.shopModule.adapter.AfterSaleImgtAdapter;
import com.quavonex.chazhijia.ui.shopModule.adapter.LogistDetailAdapter;
import com.quavonex.chazhijia.ui.shopModule.contract.LogisticsDetailsContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.LogisticsDetailsPresenter;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class LogisticsDetailsActivity extends BaseActivity<LogisticsDetailsPresenter> implements LogisticsDetailsContract.View, View.OnClickListener {

    @BindView(R.id.tv_logistics_details_company)
    TextView tvCompany;
    @BindView(R.id.tv_logistics_details_number)
    TextView tvNumber;
    @BindView(R.id.tv_logistics_details_remark)
    TextView tvReamrk;
    @BindView(R.id.rec_logistics_details_voucher)
    RecyclerView recVoucher;

    private AfterSaleImgtAdapter afterSaleImgtAdapter;
    @BindView(R.id.logistRecycler)
    RecyclerView logistRecycler;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    /**
     * Voucher image paths that back the grid adapter; the list is created in bindView before the
     * request, so the success callback can append to it.
     */
    private List<String> mImgList;
    private String mRid = "";
    /**
     * Stays null when no extras were supplied, and is then passed unchanged to getShipping.
     */
    private String shippingType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_details;
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        setBtnRight(R.mipmap.qq_icon);

        mImgList = new ArrayList<>();
        // Sends mRid and shippingType, so getBundleExtras must already have filled them.
        mPresenter.getShipping(mRid, shippingType);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        String title = getString(R.string.look_logistics_str);
        if (extras != null) {
            // The title extra replaces the default look-logistics string only when present; the
            // title is set here even when there are no extras.
            title = extras.getString("title", title);
            mRid = extras.getString("rid", "");
            shippingType = extras.getString("shippingType", "");
        }
        setCenTitle(title);
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    public void getShippingSuccess(ShippingBean mOupDate) {
        String company = StringUtil.isFullDef(mOupDate.getShipping_name());
        String number = StringUtil.isFullDef(mOupDate.getShipping_num());
        String remark = StringUtil.isFullDef(mOupDate.getRemark());
        // The grid is built only when images exist; with 5 images, the 3-column layout gives two
        // rows, 3 then 2. With no images, recVoucher gets no adapter.
        if(mOupDate.getImages()!=null&&mOupDate.getImages().size()>0){
            mImgList.addAll(mOupDate.getImages());
            recVoucher.setLayoutManager(new GridLayoutManager(mContext, 3));
            recVoucher.setHasFixedSize(true);
            afterSaleImgtAdapter = new AfterSaleImgtAdapter(mImgList);
            recVoucher.setAdapter(afterSaleImgtAdapter);
        }
        // The company and the number each follow their label string in a single TextView.
        tvCompany.setText(getString(R.string.logistics_company_str)+company);
        tvNumber.setText(getString(R.string.courier_number_str)+number);
        tvReamrk.setText(remark);

        // When Utils.isNullOrEmpty reports the tracking list as present, llDetail is shown with a
        // vertical list of its steps; otherwise the whole section is hidden.
        if (!Utils.isNullOrEmpty(mOupDate.getShipping_info())) {
            llDetail.setVisibility(View.VISIBLE);
            logistRecycler.setLayoutManager(new LinearLayoutManager(this));
            logistRecycler.setHasFixedSize(true);
            LogistDetailAdapter logistDetailAdapter = new LogistDetailAdapter(mOupDate.getShipping_info());
            logistRecycler.setAdapter(logistDetailAdapter);
        } else {
            llDetail.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_title_bar_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_right:
                startQQ(AppConfig.mCurrencyQQ);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind attaches the @BindView fields and the title-bar click handler to this
        // activity's views.
        ButterKnife.bind(this);
    }
}
