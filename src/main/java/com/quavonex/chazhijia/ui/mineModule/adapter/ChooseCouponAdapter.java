/*
 * Lists coupons with a checkbox each; a box is checked when its coupon id equals the constructor
 * ID, and it is enabled only when the coupon's able value is "1". Once setDefSelect has picked a
 * position, that position alone decides which box is checked.
 */
package com.quavonex.chazhijia.ui.mineModule.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.CouponList;

import java.util.List;

public class ChooseCouponAdapter extends BaseQuickAdapter<CouponList,BaseViewHolder> {
    String id;
    /**
     * -1 means no position has been picked, so the ID match decides the check.
     */
    private int defItem = -1;

    public ChooseCouponAdapter(List<CouponList> data, String id) {
        super(R.layout.item_coupon_choose, data);
        this.id=id;
    }

    /**
     * Redraws every row, so both the old and the new position update.
     */
    public void setDefSelect(int position){
        defItem =position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponList item) {
        CheckBox checkBox = helper.getView(R.id.cb_coupon);
        checkBox.setChecked(false);

        if (!TextUtils.isEmpty(id)){
            if (item.getId().equals(id)){
                checkBox.setChecked(true);
            }
        }
        if (item.getAble().equals("1")){
            checkBox.setEnabled(true);
        }else {
            checkBox.setEnabled(false);
        }
        helper.setText(R.id.tv_coupon_type,item.getCouponname()); // 优惠券名称
        helper.setText(R.id.tv_remark,item.getRemark()); // 优惠券备注
        helper.setText(R.id.tv_time,item.getUseterm()); // 优惠券时间
        helper.setText(R.id.tv_price,item.getMoney()); // 优惠券金额
        helper.setText(R.id.tv_price_mark,item.getCondition()); // 优惠券消费金额

        helper.addOnClickListener(R.id.cb_coupon);
        helper.addOnClickListener(R.id.ll_item);

        // Example: the ID matches row 0 and setDefSelect(2) was called; row 0 is first checked by
        // ID and then unchecked here, so only row 2 ends up checked.
        if (defItem !=-1){
            if (defItem == helper.getLayoutPosition()){
                checkBox.setChecked(true);
            }else {
                checkBox.setChecked(false);
            }
        }
    }
}
