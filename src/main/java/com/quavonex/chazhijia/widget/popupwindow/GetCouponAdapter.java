/*
 * Binds each CouponList to a coupon row showing its name, scope, term, amount and condition, plus
 * a claim button styled by whether the coupon was already taken. Taps on that button go to the
 * host through the adapter's child-click listener.
 */
package com.quavonex.chazhijia.widget.popupwindow;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.CouponList;

import java.util.List;

public class GetCouponAdapter extends BaseQuickAdapter<CouponList, BaseViewHolder> {
    public GetCouponAdapter(List<CouponList> data) {
        super(R.layout.item_goods_detail_get_coupon, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, CouponList item) {
        helper.setText(R.id.tv_coupon_type,item.getCouponname());
        helper.setText(R.id.tv_remark,item.getUse_scope());
        helper.setText(R.id.tv_time,item.getUseterm());
        helper.setText(R.id.tv_price,item.getMoney());
        helper.setText(R.id.tv_price_mark,item.getCondition());
        TextView tv = helper.getView(R.id.tv_get_coupon);
        // getIsget() of 1 gives the claimed label in orange; any other value gives the claim label
        // in white. Both branches set text, color and background, so a recycled row never keeps
        // the previous row's style.
        if (item.getIsget()==1){
            tv.setText("已领取");
            tv.setTextColor(mContext.getResources().getColor(R.color.color_orange));
            tv.setBackgroundResource(R.drawable.shape_org_radius_25);
        }else {
            tv.setText("立即领取");
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.shape_org_radius_30);
        }
        helper.addOnClickListener(R.id.tv_get_coupon);
    }
}
