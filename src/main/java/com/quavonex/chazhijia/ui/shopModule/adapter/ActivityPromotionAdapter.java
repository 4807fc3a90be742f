/*
 * Lists the promotion columns as tappable labels, styled by one flag that covers the whole list,
 * not each item.
 */
package com.quavonex.chazhijia.ui.shopModule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.Columnlist;

import java.util.List;

/**
 * Promotion columns a goods item can join; they are grayed out while the goods may not join (is_join 0).
 */
public class ActivityPromotionAdapter extends BaseQuickAdapter<Columnlist, BaseViewHolder> {

    /**
     * Starts at 0, so every label is gray until setmIsJoin is called; the setter does not redraw
     * rows that are already bound.
     */
    private int mIsJoin;

    public ActivityPromotionAdapter(List<Columnlist> data) {
        super(R.layout.item_activity_promotion, data);
    }

    public void setmIsJoin(int mIsJoin) {
        this.mIsJoin = mIsJoin;
    }

    @Override
    protected void convert(BaseViewHolder helper, Columnlist item) {
        // Any non-zero value counts as joinable; the click listener is added either way, so gray
        // labels still report taps.
        boolean open = mIsJoin != 0;
        helper.setText(R.id.tv_item_activity_promotion, item.getName())
                .setBackgroundRes(R.id.tv_item_activity_promotion, open ? R.drawable.shape_gray2_radius_30 : R.drawable.shape_gray3_radius_30)
                .setTextColor(R.id.tv_item_activity_promotion, mContext.getResources().getColor(open ? R.color.color_black2 : R.color.color_hui4))
                .addOnClickListener(R.id.tv_item_activity_promotion);
    }
}
