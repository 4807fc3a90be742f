/*
 * Binds each promotion order item to a row showing its name and an end-time line made of a
 * string-resource label followed by the item's endtime. The edit button is registered as a child
 * click target, so taps on it reach the adapter's item-child click listener with the row position
 * instead of being handled here.
 */
package com.quavonex.chazhijia.ui.shopModule.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.PromorderListItem;
import com.quavonex.chazhijia.util.StringUtil;

import java.util.List;

public class FullReductionAdapter extends BaseQuickAdapter<PromorderListItem, BaseViewHolder> {
    public FullReductionAdapter(List<PromorderListItem> data) {
        super(R.layout.item_full_reduction, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, PromorderListItem item) {
        TextView tvTitle = helper.getView(R.id.tv_item_full_reduction_title);
        TextView tvTime = helper.getView(R.id.tv_item_full_reduction_time);
        helper.addOnClickListener(R.id.tv_item_full_reduction_edit);

        String title = StringUtil.isFullDef(item.getName());
        String time = StringUtil.isFullDef(item.getEndtime());
        tvTitle.setText(title);
        tvTime.setText(App.getAppResources().getString(R.string.end_time2_str)+time);

    }

}
