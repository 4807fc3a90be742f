/*
 * Shows the user's collected stores as list rows with a logo, store name and product count, and a
 * checkbox for an edit mode. setShowFlag turns the checkboxes on or off for all rows, and
 * selectAll marks or clears every CollectStore at once. A checkbox tap flips the selected flag
 * kept on that row's data object, then Callback.selectAll tells the host that selection changed.
 * Tapping a row opens the store screen for that store.
 */
package com.quavonex.chazhijia.ui.mineModule.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.CollectBean;
import com.quavonex.chazhijia.ui.homeModule.activity.StoreActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CollectStoreAdapter extends BaseQuickAdapter<CollectBean.CollectStore, BaseViewHolder> {

    /**
     * Controls checkbox visibility only; selection itself lives in each CollectStore's selected
     * flag.
     */
    private boolean showFlag = false;

    public CollectStoreAdapter(List<CollectBean.CollectStore> data, Callback callBack) {
        super(R.layout.item_collect_store, data);
        this.mCallBack = callBack;
    }

    public void setShowFlag(boolean flag) {
        this.showFlag = flag;
        notifyDataSetChanged();
    }

    /**
     * Both branches write the same value to every item, so an empty list leaves nothing changed
     * and only the callback and refresh run.
     */
    public void selectAll(boolean flag) {
        if (flag) {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setSelected(true);
            }
        } else {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setSelected(false);
            }
        }
        mCallBack.selectAll();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final CollectBean.CollectStore item) {
        RoundedImageView imgLogo = helper.getView(R.id.riv_logo);
        Glide.with(mContext).load(item.getThumb()).error(R.drawable.ic_big_goods_empty).into(imgLogo);

        helper.setText(R.id.tv_name, item.getStorename());
        // The count is wrapped in a fixed label, e.g. a count of 12 is shown inside that label
        // around "12".
        helper.setText(R.id.tv_num, "共"+item.getCount()+"件商品");
        helper.setGone(R.id.cb_store, showFlag);
        final CheckBox checkBox = helper.getView(R.id.cb_store);
        // Recycled rows get their checked state from the data object on each bind, not from the
        // previous row shown in this view.
        checkBox.setChecked(item.isSelected());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isSelected()) {
                    item.setSelected(false);
                    checkBox.setChecked(false);
                } else {
                    item.setSelected(true);
                    checkBox.setChecked(true);
                }
                mCallBack.selectAll();
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                // The store screen receives a fixed position of 0 together with this row's store
                // id.
                mBundle.putInt("position",0);
                mBundle.putString("storeId", item.getId());
                ((BaseActivity)mContext).startActivity(StoreActivity.class, mBundle);
            }
        });
    }

    Callback mCallBack;

    public interface Callback {
        void selectAll();

    }
}
