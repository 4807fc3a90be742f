/*
 * Binds promoted goods rows showing a thumbnail, the goods name, start time and end time, plus a
 * continue-promotion area whose visibility depends on the adapter-wide flag. Flag 0 hides that
 * area and any other value shows it. Taps on the whole row and on the continue button are
 * registered as child clicks, so the adapter's item-child click listener handles them with the row
 * position.
 */
package com.quavonex.chazhijia.ui.shopModule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.ActivityTypeListItem;
import com.quavonex.chazhijia.util.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 推广中，推广历史通用
 */
public class MyPromotionStateAdapter extends BaseQuickAdapter<ActivityTypeListItem, BaseViewHolder> {
    /**
     * 0推广中 1推广历史
     */
    private int flag;

    public MyPromotionStateAdapter(List<ActivityTypeListItem> data) {
        super(R.layout.item_my_promotion_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityTypeListItem item) {
        RoundedImageView ivImage = helper.getView(R.id.iv_item_my_promotion_img);
        TextView tvTitle = helper.getView(R.id.tv_item_my_promotion_title);
        TextView tvCreateTime = helper.getView(R.id.tv_item_my_promotion_create_time);
        TextView tvEndTime = helper.getView(R.id.tv_item_my_promotion_end_time);
        ImageView ivWay = helper.getView(R.id.iv_item_my_promotion_img);
        TextView tvWay1 = helper.getView(R.id.tv_item_my_promotion_continue_promotion);
        LinearLayout linWay1 = helper.getView(R.id.lin_item_my_promotion_continue_promotion);
        helper.addOnClickListener(R.id.lin_item_my_promotion_main);
        helper.addOnClickListener(R.id.tv_item_my_promotion_continue_promotion);

        String title = StringUtil.isFullDef(item.getGoods_name());
        String createTime = StringUtil.isFullDef(item.getStarttime());
        String endTime = StringUtil.isFullDef(item.getEndtime());
        String img = StringUtil.isFullDef(item.getThumb(), "");

        tvTitle.setText(title);
        tvCreateTime.setText(createTime);
        tvEndTime.setText(endTime);
        // The flag is read for each row at bind time, so a change affects only rows bound
        // afterwards.
        if (getFlag() == 0) {
            linWay1.setVisibility(View.GONE);
        } else {
            linWay1.setVisibility(View.VISIBLE);
        }

        Glide.with(mContext).load(img).into(ivImage);


    }

    public int getFlag() {
        return flag;
    }

    /**
     * Only stores the value and triggers no refresh, so call it before the data is shown or
     * refresh the list afterwards.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

}
