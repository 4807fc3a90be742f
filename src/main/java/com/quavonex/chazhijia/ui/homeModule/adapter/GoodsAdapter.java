/*
 * Binds GoodsBean entries to item_store_goods the same way as the collect list, except that the
 * name goes to tv_name. No click handling is set here, so taps are left to the owner of the list.
 */
package com.quavonex.chazhijia.ui.homeModule.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.GoodsBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public GoodsAdapter(List<GoodsBean> data) {
        super(R.layout.item_store_goods, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsBean item) {
        RoundedImageView logo = helper.getView(R.id.riv_logo);
        // A failed thumbnail load falls back to ic_big_goods_empty.
        Glide.with(mContext).load(item.getThumb()).error(R.drawable.ic_big_goods_empty).into(logo);
        helper.setText(R.id.tv_name, item.getGoodsname());
        helper.setText(R.id.tv_price, item.getPrice());
        helper.setText(R.id.tv_salessum, "已售" + item.getSalessum());

    }
}
