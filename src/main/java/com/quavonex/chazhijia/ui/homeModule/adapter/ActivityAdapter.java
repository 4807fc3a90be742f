/*
 * Binds the home page's activity cards. Each row shows a name and a remark, colors the remark by
 * row position, and fills a two-column image grid through ActivityImgAdapter. A tap on the row, or
 * on the grid, opens either the full-reduction screen or a goods list, depending on the item's
 * name.
 */
package com.quavonex.chazhijia.ui.homeModule.adapter;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.HomeActivityBean;
import com.quavonex.chazhijia.ui.homeModule.activity.MoneyOffActivity;
import com.quavonex.chazhijia.ui.homeModule.activity.PushGoodsActivity;

import java.util.List;

public class ActivityAdapter extends BaseQuickAdapter<HomeActivityBean, BaseViewHolder> {
    /**
     * Replaced on every bind, so it only refers to the image adapter of the most recently bound
     * row.
     */
    ActivityImgAdapter imgAdapter;

    public ActivityAdapter(List<HomeActivityBean> mData) {
        super(R.layout.item_home_activity, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActivityBean item) {
        RecyclerView recycler = helper.getView(R.id.mRecycler);

        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_remark, item.getRemark());
        // Rows 0 to 5 each get their own remark color; from position 6 on, rows reuse the row 0
        // color, so position 7 gets color_10973C.
        if (helper.getLayoutPosition() == 0) {
            helper.setTextColor(R.id.tv_remark, mContext.getResources().getColor(R.color.color_10973C));
        } else if (helper.getLayoutPosition() == 1) {
            helper.setTextColor(R.id.tv_remark, mContext.getResources().getColor(R.color.color_3264FF));
        } else if (helper.getLayoutPosition() == 2) {
            helper.setTextColor(R.id.tv_remark, mContext.getResources().getColor(R.color.color_EA1900));
        } else if (helper.getLayoutPosition() == 3) {
            helper.setTextColor(R.id.tv_remark, mContext.getResources().getColor(R.color.color_A522D7));
        } else if (helper.getLayoutPosition() == 4) {
            helper.setTextColor(R.id.tv_remark, mContext.getResources().getColor(R.color.color_E19400));
        } else if (helper.getLayoutPosition() == 5) {
            helper.setTextColor(R.id.tv_remark, mContext.getResources().getColor(R.color.color_FF7055));
        } else {
            helper.setTextColor(R.id.tv_remark, mContext.getResources().getColor(R.color.color_10973C));
        }

        // A new layout manager and adapter are made on each bind because the recycled row may
        // still show another item's images.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycler.setHasFixedSize(true);
        recycler.setAdapter(imgAdapter = new ActivityImgAdapter(item.getImgurl()));

        // Touches on the inner grid go to the row's itemView so that tapping an image counts as
        // tapping the row; when the row consumes the event, the grid's own touch handling is
        // skipped.
        recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return helper.itemView.onTouchEvent(event);
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The name is compared literally with one fixed label; every other name opens
                // PushGoodsActivity with the title, column id and type id as extras.
                if (item.getName().equals("超值满减")) {
                    ((BaseActivity) mContext).startActivity(MoneyOffActivity.class);
                } else {
                    bundle.putString("mTitle", item.getName());
                    bundle.putString("col_id", item.getId());
                    bundle.putString("typeId", item.getTypeid());
                    ((BaseActivity) mContext).startActivity(PushGoodsActivity.class, bundle);
                }
            }
        });
    }
}
