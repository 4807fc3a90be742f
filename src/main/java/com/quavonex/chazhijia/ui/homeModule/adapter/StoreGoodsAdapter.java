/*
 * Binds a store's goods to rows with image, name, price and sold count, and opens
 * GoodsDetailActivity for the tapped item.
 */
package com.quavonex.chazhijia.ui.homeModule.adapter;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.GoodsBean;
import com.quavonex.chazhijia.ui.homeModule.activity.GoodsDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class StoreGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public StoreGoodsAdapter(List<GoodsBean> data) {
        super(R.layout.item_store_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        RoundedImageView imageView = helper.getView(R.id.riv_logo);
        // A thumbnail that fails to load falls back to ic_big_goods_empty.
        Glide.with(mContext)
                .load(item.getThumb())
                .error(R.drawable.ic_big_goods_empty)
                .into(imageView);
        helper.setText(R.id.tv_name, item.getGoodsname());
        helper.setText(R.id.tv_price, item.getPrice());
        // The sold count is prefixed with "已售" and shown as the bean returns it.
        helper.setText(R.id.tv_salessum, "已售" + item.getSalessum());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen gets the goods id under "goodsId" and the thumbnail address
                // under "goodsImg". The cast needs the adapter's context to be a BaseActivity.
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", item.getGoodsid());
                bundle.putString("goodsImg", item.getThumb());
                ((BaseActivity) mContext).startActivity(GoodsDetailActivity.class, bundle);
            }
        });
    }
}
