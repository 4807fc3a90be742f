/*
 * Binds goods entries to the item_home_good card: image, name, price, sold count and the name
 * field. A promotion badge is shown or hidden by the type given at construction. Tapping a card
 * opens GoodsDetailActivity with the goods id and image.
 */
package com.quavonex.chazhijia.ui.classMoudle.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.ClassGoodsList;
import com.quavonex.chazhijia.ui.homeModule.activity.GoodsDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ClassGoodsAdapter extends BaseQuickAdapter<ClassGoodsList, BaseViewHolder> {
    /**
     * 0 shows the iv_tuiguang badge and any other value hides it. Both cases are set explicitly
     * because recycled views keep their last visibility.
     */
    int type;
    public ClassGoodsAdapter(@Nullable List<ClassGoodsList> data, int type) {
        super(R.layout.item_home_good, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassGoodsList item) {
        if (type == 0) {
            holder.setVisible(R.id.iv_tuiguang,true);
        }else {
            holder.setVisible(R.id.iv_tuiguang,false);
        }
        //加载商品头像
        RoundedImageView riv_logo = holder.getView(R.id.riv_logo);
        Glide.with(mContext).load(item.getThumb()).error(R.drawable.ic_big_goods_empty).into(riv_logo);
        //设置商品名字
        holder.setText(R.id.tv_name, item.getGoodsname());
        //商品价格
        holder.setText(R.id.tv_price, item.getPrice());

        //已售件数
        holder.setText(R.id.tv_salessum,"已售"+item.getSalessum());
        // Shows item.getName() in the tv_address view.
        holder.setText(R.id.tv_address, item.getName());
        //点击进入商品详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast below needs the adapter's context to be a BaseActivity, or the click
                // throws ClassCastException.
                Bundle bundle=new Bundle();
                bundle.putString("goodsId", item.getGoodsid());
                bundle.putString("goodsImg", item.getThumb());
                ((BaseActivity) mContext).startActivity(GoodsDetailActivity.class, bundle);
            }
        });
    }
}
