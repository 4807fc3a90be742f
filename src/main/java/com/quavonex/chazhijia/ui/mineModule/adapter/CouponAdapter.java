/*
 * Shows coupons in a list, filling name, scope, validity, amount and condition from each
 * CouponList. The type given to the constructor switches the row style: with type 0 the claim
 * button is shown and the price is drawn in red, with any other type the button is hidden and
 * another colour is used.
 */
package com.quavonex.chazhijia.ui.mineModule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.CouponList;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponList, BaseViewHolder> {

    int type;

    public CouponAdapter(List<CouponList> data,int type) {
        super(R.layout.item_my_coupon, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponList item) {

        helper.setText(R.id.tv_coupon_type, item.getCouponname());
        helper.setText(R.id.tv_remark, item.getUse_scope());
        helper.setText(R.id.tv_time, item.getUseterm());
        helper.setText(R.id.tv_price, item.getMoney());
        helper.setText(R.id.tv_price_mark, item.getCondition());
        // setGone shows the claim button only when type is 0 and removes it from layout otherwise.
        helper.setGone(R.id.tv_get_coupon, type == 0);
        helper.setTextColor(R.id.tv_danwei, type == 0 ? mContext.getResources().getColor(R.color.color_red) : mContext.getResources().getColor(R.color.color_333333));
        helper.setTextColor(R.id.tv_price, type == 0 ? mContext.getResources().getColor(R.color.color_red) : mContext.getResources().getColor(R.color.color_333333));
        // Taps on the claim button go to the adapter's item child click listener, which the host
        // must set to handle them.
        helper.addOnClickListener(R.id.tv_get_coupon);
    }
}
