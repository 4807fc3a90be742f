/*
 * Feeds the home banner with HomeBanner entries. onCreateHolder builds a full-size, center-cropped
 * ArcImageView for each page, and onBindView loads the entry's getThumbadcode into it through
 * Glide, with a fallback drawable on failure. updateData replaces the base adapter's list in place
 * and redraws all pages.
 */
package com.quavonex.chazhijia.ui.homeModule.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.HomeBanner;
import com.quavonex.chazhijia.widget.ArcImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<HomeBanner, HomeBannerAdapter.ImageHolder> {

    Context mContext;
    public HomeBannerAdapter(Context mContext, List<HomeBanner> data) {
        super(data);
        this.mContext = mContext;
    }

    /**
     * Keeps the same mDatas object, clearing it and adding newData before notifying, so the banner
     * rebinds every page.
     */
    public void updateData(List<HomeBanner> newData) {
        mDatas.clear();
        mDatas.addAll(newData);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        //图片加载自己实现
        ArcImageView imageView = new ArcImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ImageHolder holder, HomeBanner data, int position, int size) {
        Glide.with(mContext).load(data.getThumbadcode()).error(R.drawable.ic_banner_empty).into(holder.imageView);
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ArcImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            // Only ArcImageView pages are created, so this cast matches onCreateHolder.
            this.imageView = (ArcImageView) view;
        }
    }
}
