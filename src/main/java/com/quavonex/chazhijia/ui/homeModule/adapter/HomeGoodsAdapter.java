/*
 * Lists goods on the home screen in one of two layouts that share item_home_good. A typeId of "1"
 * shows the rel_item_home_good1 block and fills its views; any other value shows
 * rel_item_home_good2 and fills the views prefixed with 2. Both branches load the thumbnail with
 * Glide, write the name, price, prefixed sales count and getName text, and make the whole row open
 * GoodsDetailActivity with the goods id and thumbnail. typeId is read on every bind, so a change
 * takes effect as rows are rebound.
 */
package com.quavonex.chazhijia.ui.homeModule.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.GoodsBean;
import com.quavonex.chazhijia.ui.homeModule.activity.GoodsDetailActivity;
import com.quavonex.chazhijia.util.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    /**
     * 1:默认列表 2:瀑布流
     */
    private String typeId = "1";
    /**
     * Set once in the constructor and read only in the list-layout branch, where 0 versus any
     * other value picks the iv_tuiguang visibility.
     */
    int type;

    public HomeGoodsAdapter(List<GoodsBean> data, int type) {
        super(R.layout.item_home_good, data);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsBean item) {
        RelativeLayout rel1 = helper.getView(R.id.rel_item_home_good1);
        RelativeLayout rel2 = helper.getView(R.id.rel_item_home_good2);
        // Compared with equals on the stored value, so a null passed to setTypeId would throw
        // NullPointerException here.
        if (getTypeId().equals("1")) {
            rel1.setVisibility(View.VISIBLE);
            rel2.setVisibility(View.GONE);
            if (type == 0) {
                helper.setVisible(R.id.iv_tuiguang, true);
            } else {
                helper.setVisible(R.id.iv_tuiguang, false);
            }
            // The iv_tuiguang visibility that remains for the row is this one: visible only when
            // is_pop, passed through StringUtil.isFullDef with "0", equals "1".
            helper.setVisible(R.id.iv_tuiguang, StringUtil.isFullDef(item.getIs_pop(), "0").equals("1"));

            RoundedImageView logo = helper.getView(R.id.riv_logo);
            Glide.with(mContext).load(item.getThumb()).error(R.drawable.ic_big_goods_empty).into(logo);
            helper.setText(R.id.tv_name, item.getGoodsname());
            helper.setText(R.id.tv_price, item.getPrice());
            helper.setText(R.id.tv_salessum, "已售" + item.getSalessum());
            helper.setText(R.id.tv_address, item.getName());
            // Each bind replaces the row's listener, so a recycled row always opens the goods it
            // currently shows. mContext must be a BaseActivity, or the cast throws
            // ClassCastException.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", item.getGoodsid());
                    bundle.putString("goodsImg", item.getThumb());
                    ((BaseActivity) mContext).startActivity(GoodsDetailActivity.class, bundle);
                }
            });
        } else {
            // Grid branch: the same data goes into the riv2_ and tv2_ views, with no iv_tuiguang
            // handling.
            rel1.setVisibility(View.GONE);
            rel2.setVisibility(View.VISIBLE);
            RoundedImageView logo = helper.getView(R.id.riv2_logo);
            Glide.with(mContext).load(item.getThumb()).error(R.drawable.ic_big_goods_empty).into(logo);
            helper.setText(R.id.tv2_name, item.getGoodsname());
            helper.setText(R.id.tv2_price, item.getPrice());
            helper.setText(R.id.tv2_salessum, "已售" + item.getSalessum());
            helper.setText(R.id.tv2_address, item.getName());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", item.getGoodsid());
                    bundle.putString("goodsImg", item.getThumb());
                    ((BaseActivity) mContext).startActivity(GoodsDetailActivity.class, bundle);
                }
            });
        }
    }

    public String getTypeId() {
        return typeId;
    }

    /**
     * Only stores the value; call notifyDataSetChanged afterwards so rows already bound switch
     * layout.
     */
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
