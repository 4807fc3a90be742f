/*
 * Binds the price preset strings to the same pill layout as the brand grid. At most one preset is
 * drawn as selected (white on green), and the rest are drawn gray.
 */
package com.quavonex.chazhijia.widget.popupwindow;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;

import java.util.List;

public class ScreenPriceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Selected preset's layout position; -1 means no preset is highlighted, as after a reset.
     */
    private int defItem = -1;

    public ScreenPriceAdapter(List<String> data) {
        super(R.layout.item_screen_brand, data);
    }


    /**
     * Rebinds all rows so only the new position stays highlighted; -1 clears it.
     */
    public void setDefSelect(int position) {
        defItem = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvItem = helper.getView(R.id.tv_item);
        tvItem.setText(item);

        // Both styles are applied on every bind because views are recycled; for example, defItem 0
        // turns only "0-100" green.
        if (defItem != -1) {
            if (defItem == helper.getLayoutPosition()) {
                helper.setTextColor(R.id.tv_item, mContext.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.tv_item, R.drawable.shape_search_green_bg);

            } else {
                helper.setTextColor(R.id.tv_item, mContext.getResources().getColor(R.color.color_666666));
                helper.setBackgroundRes(R.id.tv_item, R.drawable.shape_search_gray_bg);
            }
        } else {
            helper.setTextColor(R.id.tv_item, mContext.getResources().getColor(R.color.color_666666));
            helper.setBackgroundRes(R.id.tv_item, R.drawable.shape_search_gray_bg);
        }
    }
}
