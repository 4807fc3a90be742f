/*
 * Adapter for one row layout. onCreateViewHolder inflates layoutId and hands the view to the
 * subclass's onViewHolder. onBindViewHolder passes the holder, position and row view to
 * onCusBindViewHolder. viewType is ignored, so every row uses the same layout.
 */
package com.quavonex.chazhijia.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter with one row layout: subclasses make the holder for an inflated row and fill it.
 */
public abstract class BaseCusRecyAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * The caller's list is stored as is, so the caller's later edits show after a notify call.
     */
    private final List<T> list;
    private final int layoutId;

    public BaseCusRecyAdapter(Context context, List<T> list, @LayoutRes int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getList() {
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; passing parent still
        // applies the layout params from the XML.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return onViewHolder(view, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onCusBindViewHolder(holder, position, holder.itemView);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    protected abstract RecyclerView.ViewHolder onViewHolder(View view, ViewGroup parent);

    protected abstract void onCusBindViewHolder(RecyclerView.ViewHolder holder, int position, View itemView);
}
