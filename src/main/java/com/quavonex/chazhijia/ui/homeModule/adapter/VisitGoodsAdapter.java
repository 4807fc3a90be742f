/*
 * Binds visited goods from the home index data to item_goods_1 rows with image, name, price and a
 * "已售" sold count. Unlike StoreGoodsAdapter it sets no click listener, so these rows are display
 * only.
 */
package com.quavonex.chazhijia.ui.homeModule.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.HomeIndexBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class VisitGoodsAdapter extends BaseQuickAdapter<HomeIndexBean.GoodsVisit, BaseViewHolder> {

    public VisitGoodsAdapter(List<HomeIndexBean.GoodsVisit> data) {
        super(R.layout.item_goods_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexBean.GoodsVisit item) {
        RoundedImageView imageView = helper.getView(R.id.imgs);
        // ic_big_goods_empty replaces a thumbnail that fails to load.
        Glide.with(mContext)
                .load(item.getThumb())
                .error(R.drawable.ic_big_goods_empty)
                .into(imageView);
        helper.setText(R.id.tv_name, item.getGoodsname());
        helper.setText(R.id.tv_price, item.getPrice());
        helper.setText(R.id.tv_salessum, "已售" + item.getSalessum());
    }

}
