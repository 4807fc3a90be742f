/*
 * Lists first-level store categories, each row holding its name and a two-column grid of its
 * secondary categories backed by a new StoreClassChildAdapter. setChooseCat stores an id and
 * rebinds every row so the child whose id matches is highlighted. A tap on a child is passed up
 * through this adapter's callBack.
 */
package com.quavonex.chazhijia.ui.homeModule.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.StoreClassBean;

import java.util.List;

public class StoreClassAdapter extends BaseQuickAdapter<StoreClassBean, BaseViewHolder> {

    /**
     * Replaced on every convert, so it refers only to the child adapter of the row bound most
     * recently.
     */
    StoreClassChildAdapter mAdapter;

    String catid;

    public StoreClassAdapter(List<StoreClassBean> data) {
        super(R.layout.item_store_class, data);
    }

    public void setChooseCat(String catid) {
        this.catid = catid;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreClassBean item) {
        RecyclerView mRecycler = helper.getView(R.id.mRecycler);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setHasFixedSize(true);

        mAdapter = new StoreClassChildAdapter(item.getSecondary());
        mRecycler.setAdapter(mAdapter);

        helper.setText(R.id.tv_name, item.getName());

        // Clears any highlight before matching, so with catid empty or null no child in this row
        // stays selected.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            mAdapter.setDefSelect(-1);
        }

        if (!TextUtils.isEmpty(catid)) {
            for (int i = 0; i < item.getSecondary().size(); i++) {
                // If several children match catid, the last matching index wins.
                if (item.getSecondary().get(i).getId().equals(catid)) {
                    mAdapter.setDefSelect(i);
                }
            }
        }

        // callBack must be set through setCallBack before a child is tapped, since it is called
        // without a null check.
        mAdapter.setCallBack(new StoreClassChildAdapter.CallBack() {
            @Override
            public void onCallBack(String id, String name) {
                callBack.onCallBack(id, name);
            }
        });
    }

    CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onCallBack(String id, String name);
    }

}
