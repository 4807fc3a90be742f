/*
 * Feeds the ad banner. Each Adlist entry becomes a full-size, center-cropped ImageView, with its
 * thumb loaded through Glide. updateData replaces the banner's entries in place.
 */
package com.quavonex.chazhijia.ui.classMoudle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.ClassBrandBean;
import com.quavonex.chazhijia.util.StringUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/*
 * 快速以及简单的去封装banner
 */
public class ClassBannerAdapter extends BannerAdapter<ClassBrandBean.Adlist, ClassBannerAdapter.ImageHolder> {
    /**
     * Context handed to Glide for every image load.
     */
    Context mContext;

    public ClassBannerAdapter(Context mContext,List<ClassBrandBean.Adlist> data) {
        super(data);
        this.mContext = mContext;
    }

    /**
     * Clears and refills the base adapter's own list, then redraws every page; a null list makes
     * addAll throw.
     */
    public void updateData(List<ClassBrandBean.Adlist>data){
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, ClassBrandBean.Adlist data, int position, int size) {

        // The thumb goes through StringUtil.isFullDef before loading; if the load fails,
        // ic_banner_empty is shown.
        String imgPath = StringUtil.isFullDef(data.getThumb());
        Glide.with(mContext).load(imgPath).error(R.drawable.ic_banner_empty)
                .into(holder.imageView);


    }

    /**
     * The holder casts its root view to ImageView, which holds only because onCreateHolder builds
     * a bare ImageView as the page.
     */
    public  class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            this.imageView = (ImageView) view;
        }
    }
}
