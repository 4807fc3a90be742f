/*
 * Shows a list of image sources as rounded thumbnails loaded with Glide, reporting each tap as an
 * item-child click on iv_order_pay_img so the host can tell by position which image was chosen.
 */
package com.quavonex.chazhijia.ui.shopModule.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class OrderPayImgtAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public OrderPayImgtAdapter(List<String> data) {
        super(R.layout.item_order_pay_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        RoundedImageView iv = helper.getView(R.id.iv_order_pay_img);
        helper.addOnClickListener(R.id.iv_order_pay_img);
        Glide.with(mContext).load(s).into(iv);

    }
}
