/*
 * Shows a row of comment image thumbnails, loading each URL into a rounded image. A list entry
 * equal to "空" is drawn as a "more" icon instead, and only that entry's view is left enabled.
 */
package com.quavonex.chazhijia.ui.homeModule.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class DetailCommentImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DetailCommentImgAdapter(@Nullable List<String> img) {
        super(R.layout.item_detail_comment_img, img);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        RoundedImageView imageView = helper.getView(R.id.riv_img);
        // Placeholder entry: loads a bundled drawable and enables the view, while every real URL
        // entry is disabled, so the enabled state marks the "more" cell.
        if (item.equals("空")){
            helper.getView(R.id.riv_img).setEnabled(true);
            Glide.with(mContext).load(R.drawable.ic_detail_comment_more).error(R.drawable.ic_big_goods_empty).into(imageView);
        } else {
            helper.getView(R.id.riv_img).setEnabled(false);
            Glide.with(mContext).load(item).error(R.drawable.ic_big_goods_empty).into(imageView);

        }
    }
}
