/*
 * Binds GoodsBean entries to item_collect_goods. The thumbnail goes through Glide into riv_logo
 * with a fallback drawable on error, and the goods name, price and prefixed sales count fill the
 * text views.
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

public class Goods2Adapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public Goods2Adapter(List<GoodsBean> data) {
        super(R.layout.item_collect_goods, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsBean item) {
        RoundedImageView logo = helper.getView(R.id.riv_logo);
        // A failed thumbnail load shows ic_big_goods_empty instead of leaving the image blank.
        Glide.with(mContext).load(item.getThumb()).error(R.drawable.ic_big_goods_empty).into(logo);
        helper.setText(R.id.tv_goods_name, item.getGoodsname());
        helper.setText(R.id.tv_price, item.getPrice());
        helper.setText(R.id.tv_salessum, "已售" + item.getSalessum());

    }
}
