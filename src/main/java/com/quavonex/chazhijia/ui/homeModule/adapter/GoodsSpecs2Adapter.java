/*
 * Draws the options of one spec group and keeps a single selection. Each option's look comes from
 * two flags: is_use other than 1 greys it out, and a selected option is highlighted. toSelect
 * moves the selection and redraws the whole list.
 */
package com.quavonex.chazhijia.ui.homeModule.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.SpecitemBean;
import com.quavonex.chazhijia.util.StringUtil;

import java.util.List;

public class GoodsSpecs2Adapter extends BaseQuickAdapter<SpecitemBean, BaseViewHolder> {
    public GoodsSpecs2Adapter(List<SpecitemBean> data) {
        super(R.layout.item_goods_specs2, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SpecitemBean item) {
        TextView textView = helper.getView(R.id.tv_item_goods_specs2);
        // Registers the text view for child clicks, so the owning GoodsSpecs1Adapter's
        // OnItemChildClickListener receives taps.
        helper.addOnClickListener(R.id.tv_item_goods_specs2);
        textView.setText(StringUtil.isFullDef(item.getItem_name()));
        // Unavailable option: grey style and disabled, so taps on it do not reach the click
        // listener.
        if (item.is_use() != 1) {
            textView.setBackgroundResource(R.drawable.shape_specs3);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_A7A7A7));
            textView.setEnabled(false);
        } else {
            if (item.isSelect()) {
                textView.setBackgroundResource(R.drawable.shape_specs2);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                // The current choice is disabled too, so tapping it again does nothing.
                textView.setEnabled(false);
            } else {
                textView.setBackgroundResource(R.drawable.shape_specs1);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                textView.setEnabled(true);
            }

        }


    }

    /**
     * Clears every flag before setting pos, so at most one option per group stays selected; pos
     * must be a valid index into getData().
     */
    public void toSelect(int pos) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(false);
        }
        getData().get(pos).setSelect(true);
        notifyDataSetChanged();
    }
}
