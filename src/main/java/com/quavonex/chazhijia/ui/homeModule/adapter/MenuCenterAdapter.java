/*
 * Shows the home hotspot entries in a row that splits the screen width evenly among them. Each
 * entry loads its thumbnail, except the one named "品牌加盟", which uses a bundled icon and opens
 * BrandJoinActivity on tap. Every other entry opens HotNewActivity with its category id as an int.
 */
package com.quavonex.chazhijia.ui.homeModule.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.HomeIndexBean;
import com.quavonex.chazhijia.ui.homeModule.activity.BrandJoinActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.HotNewActivity;
import com.quavonex.chazhijia.util.DisplayUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MenuCenterAdapter extends BaseQuickAdapter<HomeIndexBean.Hotspot, BaseViewHolder> {

    private int width;

    public MenuCenterAdapter(List<HomeIndexBean.Hotspot> data) {
        super(R.layout.item_home_menu_center, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeIndexBean.Hotspot item) {
        // Divides the width by the current item count: a 1080 px screen gives 270 px each for 4
        // entries and 360 px each for 3. convert runs only for existing data items, so the count
        // is not zero here.
        width = DisplayUtil.getScreenWidth(mContext) / getData().size();
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.width = width;
        helper.itemView.setLayoutParams(layoutParams);

        RoundedImageView imageView = helper.getView(R.id.img);
        TextView textView = helper.getView(R.id.title);
        // Matched by exact catname, the same test the click handler below uses, so the icon and
        // the destination stay in step.
        if (item.getCatname().equals("品牌加盟")) {
            Glide.with(mContext).load(R.drawable.ic_home_ppjm).into(imageView);
        } else {
            Glide.with(mContext).load(item.getThumb()).error(R.drawable.ic_big_goods_empty).into(imageView);
        }
        textView.setText(item.getCatname());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                if (item.getCatname().equals("品牌加盟")) {
                    ((BaseActivity) mContext).startActivity(BrandJoinActivity.class);
                } else {
                    // getCatid must parse as an int, or Integer.valueOf throws
                    // NumberFormatException; "12", for example, becomes 12.
                    bundle.putInt("id", Integer.valueOf(item.getCatid()));
                    ((BaseActivity) mContext).startActivity(HotNewActivity.class, bundle);
                }
            }
        });
    }

}
