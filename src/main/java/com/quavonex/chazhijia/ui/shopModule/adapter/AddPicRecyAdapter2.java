/*
 * Shows picked pictures in a RecyclerView grid and can append one add tile. getItemCount and
 * onBindViewHolder both treat positions past the data as that tile, and only while isClick holds
 * and the count is under mMaxPic. Taps and delete taps go to the OnItemClickListener by position;
 * the adapter never changes its own list.
 */
package com.quavonex.chazhijia.ui.shopModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavonex.chazhijia.R;

import java.util.List;

/**
 * Grid of picked pictures (files or URLs), each with a delete badge, followed by an add tile while
 * pictures may still be added (clickable and fewer than the maximum). The row layout holds
 * iv_item_pic and iv_item_pic_del.
 */
public class AddPicRecyAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * The elements are handed to Glide as they are, so they may be any model Glide can load, such
     * as a URL string or a File.
     */
    private List<?> mData;
    private final int mLayoutId;
    private final int mAddIcon;
    private boolean isClick = true;
    /**
     * Both setmMaxPic and setmVaule write this limit without calling notifyDataSetChanged.
     */
    private int mMaxPic = 6;
    private OnItemClickListener mListener;

    public AddPicRecyAdapter2(Context context, List<?> data, int layoutId) {
        this(context, data, layoutId, R.mipmap.photo_icon);
    }

    public AddPicRecyAdapter2(Context context, List<?> data, int layoutId, int addIcon) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
        mAddIcon = addIcon;
    }

    /** false: the pictures can be neither added nor deleted. */
    public void setClick(boolean click) {
        isClick = click;
        notifyDataSetChanged();
    }

    public void setmMaxPic(int maxPic) {
        mMaxPic = maxPic;
    }

    /** The callers pass their grid's column count, which is also their picture limit. */
    public void setmVaule(int vaule) {
        mMaxPic = vaule;
    }

    public void setData(List<?> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        int n = mData == null ? 0 : mData.size();
        // For example, 3 pictures with a limit of 6 give 4 rows; 6 pictures give 6 rows and no
        // tile; with isClick false there is never a tile.
        return isClick && n < mMaxPic ? n + 1 : n;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract; views are
        // looked up again at each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView pic = holder.itemView.findViewById(R.id.iv_item_pic);
        View del = holder.itemView.findViewById(R.id.iv_item_pic_del);
        // Positions at or past the data size are the add tile.
        boolean isPic = mData != null && position < mData.size();
        if (isPic) {
            Glide.with(mContext).load(mData.get(position)).error(R.drawable.ic_big_goods_empty).into(pic);
        } else {
            pic.setImageResource(mAddIcon);
        }
        // The add tile never shows a badge, and no badge shows while isClick is false.
        del.setVisibility(isPic && isClick ? View.VISIBLE : View.GONE);
        del.setOnClickListener(v -> {
            // The position is read at click time, so the callback gets the row's current place;
            // the listener must remove the item and refresh the adapter itself.
            if (mListener != null) mListener.onDelClick(holder.getLayoutPosition());
        });
        holder.itemView.setOnClickListener(v -> {
            // This also fires for the add tile, so the listener can tell it apart because its
            // position equals the data size.
            if (mListener != null) mListener.onItemClick(v, holder.getLayoutPosition());
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onDelClick(int position);
    }
}
