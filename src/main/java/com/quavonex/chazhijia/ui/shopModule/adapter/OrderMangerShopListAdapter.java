/*
 * Binds each goods item of an order to a row with image, name, spec, quantity and price; the outer
 * order adapter creates one per order row. A tap on the row is reported as a child click on
 * lin_main, and in after-sale mode a bottom bar is shown whose button is reported too.
 */
package com.quavonex.chazhijia.ui.shopModule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.Goodslist;
import com.quavonex.chazhijia.util.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class OrderMangerShopListAdapter extends BaseQuickAdapter<Goodslist, BaseViewHolder> {

    private boolean isAfterSale = false;
    private boolean isDetails;

    public OrderMangerShopListAdapter(List<Goodslist> data) {
        super(R.layout.item_order_manger_shop_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goodslist goodslist) {
        TextView tvTitle = helper.getView(R.id.tv_order_manger_shop_list_title);
        TextView tvNum = helper.getView(R.id.tv_order_manger_shop_list_num);
        TextView tvPrice = helper.getView(R.id.tv_order_manger_shop_list_price);
        TextView tvShopName = helper.getView(R.id.tv_order_shop_name);
        TextView tvSpecs = helper.getView(R.id.tv_order_manger_shop_list_specs);
        LinearLayout linBottom = helper.getView(R.id.lin_item_order_manger_shop_bottom);
        TextView tvBt = helper.getView(R.id.tv_item_order_manger_shop_bt);

        tvTitle.setText(StringUtil.isFullDef(goodslist.getGoods_name(), mContext.getResources().getString(R.string.def_str)));
        // A missing quantity shows as "X 0".
        tvNum.setText("X " + StringUtil.isFullDef(goodslist.getGoods_num(), "0"));
        // The outer order adapter listens for this id and forwards the tap to its info block.
        helper.addOnClickListener(R.id.lin_main);
        tvShopName.setText(StringUtil.isFullDef(goodslist.getGoods_name()));
        tvPrice.setText("\uffe5 " + StringUtil.isFullDef(goodslist.getPrice(), mContext.getResources().getString(R.string.def_str)));
        // setAfterSale must be called before binding; the default false hides the bar and leaves
        // its button unregistered.
        if (isAfterSale()) {
            linBottom.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_item_order_manger_shop_bt);
        } else {
            linBottom.setVisibility(View.GONE);
        }
        tvSpecs.setText(StringUtil.isFullDef(goodslist.getSpecname(), ""));
        RoundedImageView iv = helper.getView(R.id.iv_order_manger_shop_list);
        // Glide loads the thumbnail source asynchronously into the rounded image.
        Glide.with(mContext).load(goodslist.getThumb()).into(iv);
    }


    public boolean isAfterSale() {
        return isAfterSale;
    }

    public void setAfterSale(boolean afterSale) {
        isAfterSale = afterSale;
    }


    public boolean isDetails() {
        return isDetails;
    }

    public void setDetails(boolean details) {
        isDetails = details;
    }
}
