/*
 * Loads each picture URL into a grid cell with Glide and routes cell taps to the child-click
 * listener, which gets the item position.
 */
package com.quavonex.chazhijia.ui.shopModule.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;

import java.util.List;

/**
 * Grid of picture URLs; a tap on a picture goes to the child-click listener.
 */
public class AfterSaleImgtAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AfterSaleImgtAdapter(List<String> data) {
        super(R.layout.item_aftersale_details_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        ImageView iv = helper.getView(R.id.iv_item_aftersale_details_img);
        // Only the image view is registered, so the surrounding cell reports no child click.
        helper.addOnClickListener(R.id.iv_item_aftersale_details_img);
        // A failed load shows the empty-goods drawable.
        Glide.with(mContext).load(url).error(R.drawable.ic_big_goods_empty).into(iv);
    }
}
