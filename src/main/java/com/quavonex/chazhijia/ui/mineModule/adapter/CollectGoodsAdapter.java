/*
 * Shows the user's collected goods as list rows, each with a thumbnail, name, price and sold
 * count, plus a checkbox used in an edit mode. The host turns the mode on with setShowFlag and can
 * mark or clear every row with selectAll. Each checkbox tap flips the selected flag stored on that
 * row's CollectGoods object. After any change of selection the adapter calls Callback.selectAll so
 * the host can react, and tapping a row opens the goods detail screen.
 */
package com.quavonex.chazhijia.ui.mineModule.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.CollectBean;
import com.quavonex.chazhijia.ui.homeModule.activity.GoodsDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CollectGoodsAdapter extends BaseQuickAdapter<CollectBean.CollectGoods, BaseViewHolder> {

    /**
     * Edit mode flag; it only decides whether each row's checkbox is shown, so it takes effect on
     * rows as they are bound.
     */
    private boolean showFlag = false;

    public CollectGoodsAdapter(List<CollectBean.CollectGoods> data, Callback callBack) {
        super(R.layout.item_collect_goods, data);
        this.mCallBack = callBack;
    }

    /**
     * Rows already on screen keep their old checkbox visibility until rebound, so the whole list
     * is refreshed here.
     */
    public void setShowFlag(boolean flag) {
        this.showFlag = flag;
        notifyDataSetChanged();
    }

    public void selectAll(boolean flag) {
        if (flag) {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setSelected(true);
            }
        } else {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setSelected(false);
            }
        }
        // The callback runs after every flag is set but before the rebind, so the host reads
        // updated data objects while the checkboxes are not yet redrawn.
        mCallBack.selectAll();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final CollectBean.CollectGoods item) {
        RoundedImageView imgLogo = helper.getView(R.id.riv_logo);
        Glide.with(mContext).load(item.getThumb()).error(R.drawable.ic_big_goods_empty).into(imgLogo);

        helper.setText(R.id.tv_goods_name, item.getGoodsname());
        helper.setText(R.id.tv_price, item.getPrice());
        helper.setText(R.id.tv_salessum, "已售"+item.getSalessum());
        // BaseQuickAdapter.setGone shows the view when the flag is true and sets it to GONE when
        // false, so checkboxes appear only in edit mode.
        helper.setGone(R.id.cb_goods, showFlag);
        final CheckBox checkBox = helper.getView(R.id.cb_goods);
        // Rows are recycled, so the checked state is reset from the data object on every bind
        // instead of being left from an earlier row.
        checkBox.setChecked(item.isSelected());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The data flag decides the new state, and the checkbox is set to match it, which
                // keeps view and data in step.
                if (item.isSelected()) {
                    item.setSelected(false);
                    checkBox.setChecked(false);
                } else {
                    item.setSelected(true);
                    checkBox.setChecked(true);
                }
                mCallBack.selectAll();
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast below needs mContext to be a BaseActivity; any other host context
                // throws a ClassCastException on tap.
                Bundle bundle = new Bundle();
                bundle.putString("goodsId",item.getGoodsid());
                bundle.putString("goodsImg",item.getThumb());
                ((BaseActivity)mContext).startActivity(GoodsDetailActivity.class, bundle);
            }
        });
    }

    Callback mCallBack;

    public interface Callback {
        void selectAll();
    }
}
