/*
 * Lists home-page category names and highlights one selected row with an accent text color and a
 * visible underline, while the other rows get grey text and no line.
 */
package com.quavonex.chazhijia.ui.homeModule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.HomeIndexBean;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<HomeIndexBean.Category, BaseViewHolder> {
    /**
     * -1 means nothing is selected; while it stays -1, convert leaves the text color and underline
     * as the layout or an earlier bind left them.
     */
    private int defItem = -1;

    public CategoryAdapter(List<HomeIndexBean.Category> mData) {
        super(R.layout.item_home_category, mData);
    }

    /**
     * Rebinds every row, so the old selection loses its highlight in the same pass that the new
     * one gains it.
     */
    public void setDefSelect(int position) {
        defItem = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexBean.Category item) {
        helper.setText(R.id.tv_name, item.getName());

        if (defItem != -1) {
            if (defItem == helper.getLayoutPosition()) {
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.view_sale_adopt));
                // In this adapter library, setGone with true makes the view visible, so only the
                // selected row shows v_line.
                helper.setGone(R.id.v_line, true);
            } else {
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_666666));
                helper.setGone(R.id.v_line, false);
            }
        }
    }
}
