/*
 * Feeds a banner widget with image URLs. onCreateHolder makes each page a full-size,
 * center-cropped ImageView, and onBindView fills it through Glide, falling back to a bundled
 * drawable when a load fails. updateData swaps the list held by the base adapter and redraws every
 * page.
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
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class DetailBannerAdapter extends BannerAdapter<String, DetailBannerAdapter.ImageHolder> {
    /**
     * Passed to Glide.with on each bind, taken from the constructor rather than from the holder's
     * view.
     */
    Context mContext;

    public DetailBannerAdapter(Context mContext, List<String> data) {
        super(data);
        this.mContext = mContext;
    }
    /**
     * Clears and refills mDatas in place, keeping the same list object, then notifies so every
     * page is rebound.
     */
    public void updateData(List<String> newData) {
        mDatas.clear();
        mDatas.addAll(newData);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        //图片加载自己实现
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        Glide.with(mContext).load(data).error(R.drawable.ic_banner_empty).into(holder.imageView);
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            // The cast holds because onCreateHolder only ever creates ImageView pages.
            this.imageView = (ImageView) view;
        }
    }
}
