/*
 * Binds each HomeIndexBean.Freash entry to item_goods_1. Glide loads getFreashimg into the rounded
 * image with a fallback drawable, and the name, price and sales count are written as text.
 */
package com.quavonex.chazhijia.ui.homeModule.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.HomeIndexBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class FreashGoodsAdapter extends BaseQuickAdapter<HomeIndexBean.Freash, BaseViewHolder> {
    public FreashGoodsAdapter(List<HomeIndexBean.Freash> data) {
        super(R.layout.item_goods_1, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeIndexBean.Freash item) {
        RoundedImageView logo = helper.getView(R.id.imgs);
        Glide.with(mContext).load(item.getFreashimg()).error(R.drawable.ic_big_goods_empty).into(logo);
        helper.setText(R.id.tv_name, item.getGoodsname());
        helper.setText(R.id.tv_price, item.getPrice());
        // The sales count follows the prefix "已售" by string concatenation, so a count of 12
        // renders as "已售12".
        helper.setText(R.id.tv_salessum, "已售" + item.getSalessum());
    }
}
