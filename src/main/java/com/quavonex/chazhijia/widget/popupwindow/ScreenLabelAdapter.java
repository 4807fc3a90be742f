/*
 * Binds label entries to the same pill layout the brand grid uses. At most one row is drawn as
 * selected (white on green), and every other row is drawn gray on gray.
 */
package com.quavonex.chazhijia.widget.popupwindow;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.ClassBrandBean;

import java.util.List;

public class ScreenLabelAdapter extends BaseQuickAdapter<ClassBrandBean.Label, BaseViewHolder> {

    /**
     * Holds the selected row's layout position, or -1 when no label is selected.
     */
    private int defItem = -1;

    public ScreenLabelAdapter(List<ClassBrandBean.Label> data) {
        super(R.layout.item_screen_brand, data);
    }


    /**
     * Redraws all rows, so moving the selection also un-highlights the old row; -1 clears it.
     */
    public void setDefSelect(int position) {
        defItem = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBrandBean.Label item) {
        TextView tvItem = helper.getView(R.id.tv_item);
        tvItem.setText(item.getName());
        // Both colors are reset on every bind because recycled views keep the previous styling.
        // For example, with defItem 1, only row 1 turns green.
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
