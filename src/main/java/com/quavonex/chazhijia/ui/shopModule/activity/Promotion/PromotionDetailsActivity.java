/*
 * Shows the details of one promotion order. The "id" extra names the order, bindView asks the
 * presenter for it, and getEnrollmentoreerDetailSuccess fills six text views from the returned
 * EnrollmentorderDetail, adding currency and per-day units as it writes them.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Promotion;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.EnrollmentorderDetail;
import com.quavonex.chazhijia.ui.shopModule.contract.PromotionDetailsContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.PromotionDetailsPresenter;
import com.quavonex.chazhijia.util.StringUtil;

/**
 * 促销详情
 */
public class PromotionDetailsActivity extends BaseActivity<PromotionDetailsPresenter> implements PromotionDetailsContract.View {
    @BindView(R.id.tv_promotion_details_address)
    TextView tvAddress;
    @BindView(R.id.tv_promotion_details_day)
    TextView tvDay;
    @BindView(R.id.tv_promotion_details_one_day_price)
    TextView tvOneDayPrice;
    @BindView(R.id.tv_promotion_details_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.ed_promotion_details_entry_time)
    TextView tvEntryTime;
    @BindView(R.id.ed_promotion_details_expiration_time)
    TextView tvExpirationTime;
    /**
     * Order id sent to the presenter. It is an empty string when the activity starts without
     * extras or without an "id" key.
     */
    private String mId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_details;
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle(getString(R.string.promotion_details_str));
        setCenTitleColor(R.color.white);
        mPresenter.getEnrollmentoreerDetail(mId);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            mId = extras.getString("id", "");
        }
    }

    @Override
    protected void createPresenter() {
        // Hands this activity to the presenter as its PromotionDetailsContract.View, the interface
        // that declares the success callback below.
        mPresenter.setView(this);
    }

    @Override
    public void getEnrollmentoreerDetailSuccess(EnrollmentorderDetail enrollmentorderDetails) {
        // Like the other fields, day is passed through isFullDef, so a missing value does not
        // show as "null".
        String day = StringUtil.isFullDef(enrollmentorderDetails.getDay());
        // The two money values pass "0" as isFullDef's second argument, which the dates and the
        // name do not.
        String onePrice = StringUtil.isFullDef(enrollmentorderDetails.getPrice(), "0");
        String startTime = StringUtil.isFullDef(enrollmentorderDetails.getStarttime());
        String endTime = StringUtil.isFullDef(enrollmentorderDetails.getEndtime());
        // The total is taken from the order as sent. It is not computed here from the day count
        // and the daily price.
        String orderTotal = StringUtil.isFullDef(enrollmentorderDetails.getOrder_amount(), "0");
        String extName = StringUtil.isFullDef(enrollmentorderDetails.getExt_name());
        tvAddress.setText(extName);
        // Units are added here, so a day value of "3" shows as "3天", a price of "20" as "￥ 20/天"
        // and a total of "60" as "￥ 60".
        tvDay.setText(day + "天");
        tvOneDayPrice.setText("￥ " + onePrice + "/天");
        tvPriceTotal.setText("￥ " + orderTotal);
        tvEntryTime.setText(startTime);
        tvExpirationTime.setText(endTime);

    }

}
