/*
 * Shows a list of image URL strings, loading each into its row's rounded image view with Glide.
 */
package com.quavonex.chazhijia.ui.homeModule.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ActivityImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ActivityImgAdapter(List<String> mData) {
        super(R.layout.item_home_activity_img, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, String str) {
        RoundedImageView rivImg = helper.getView(R.id.riv_img);
        // If Glide cannot load the URL, the empty-goods drawable is shown instead, so a failed
        // load never leaves the view blank.
        Glide.with(mContext)
                .load(str)
                .error(R.drawable.ic_big_goods_empty)
                .into(rivImg);
    }
}
