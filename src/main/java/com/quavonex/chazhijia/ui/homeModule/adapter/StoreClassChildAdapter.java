/*
 * Shows secondary categories as chips, with at most one highlighted. defItem holds the selected
 * position, or -1 for none. A tap selects that chip, rebinds the list and reports the chip's id
 * and name to the registered callBack, which affects only this grid.
 */
package com.quavonex.chazhijia.ui.homeModule.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.StoreClassBean;

import java.util.List;

public class StoreClassChildAdapter extends BaseQuickAdapter<StoreClassBean.SecondList, BaseViewHolder> {

    /**
     * Compared against each holder's layout position in convert, where -1 means nothing is
     * highlighted.
     */
    private int defItem = -1;

    public StoreClassChildAdapter(List<StoreClassBean.SecondList> data) {
        super(R.layout.item_store_class_child, data);
    }

    public void setDefSelect(int defItem) {
        this.defItem = defItem;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreClassBean.SecondList item) {
        helper.setText(R.id.tv_name, item.getName());
        // With defItem 1, for example, the chip at position 1 gets white text on the green
        // background and every other chip gets the gray look. All chips get the gray look when
        // defItem is -1.
        if (defItem != -1) {
            if (defItem == helper.getLayoutPosition()) {
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_search_green_bg);
            } else {
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_333333));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_gray_f0f0f0_radiu_5);
            }
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_333333));
            helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_gray_f0f0f0_radiu_5);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is updated before the callback runs. callBack must already be set,
                // as it is called without a null check.
                setDefSelect(helper.getAdapterPosition());
                callBack.onCallBack(item.getId(), item.getName());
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
