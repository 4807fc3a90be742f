/*
 * Binds each merchant entry to a row that shows its name and its end time, the time prefixed with
 * a "valid until:" label.
 */
package com.quavonex.chazhijia.widget.popupwindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.GoodsDetailBean;

import java.util.List;

public class MerchantAdapter extends BaseQuickAdapter<GoodsDetailBean.MerchantBean, BaseViewHolder> {

    public MerchantAdapter(List<GoodsDetailBean.MerchantBean> data) {
        super(R.layout.item_goods_detail_merchant, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsDetailBean.MerchantBean bean) {
        holder.setText(R.id.tv_title, bean.getName());
        // The end time is put after the label as it is, with no date formatting.
        holder.setText(R.id.tv_time,"截止有效期："+bean.getEndtime());

    }
}
