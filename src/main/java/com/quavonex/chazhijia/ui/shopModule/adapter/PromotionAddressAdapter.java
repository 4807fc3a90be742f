/*
 * Renders each promotion entry as a pill-shaped label whose style shows whether it is already
 * bought, selected or still available, and reports taps on it as item-child clicks.
 */
package com.quavonex.chazhijia.ui.shopModule.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.ExtensionlistX;
import com.quavonex.chazhijia.util.StringUtil;

import java.util.List;

public class PromotionAddressAdapter extends BaseQuickAdapter<ExtensionlistX, BaseViewHolder> {

    public PromotionAddressAdapter(List<ExtensionlistX> data) {
        super(R.layout.item_activity_promotion, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtensionlistX extensionlistX) {
        TextView tvItem = helper.getView(R.id.tv_item_activity_promotion);
        helper.addOnClickListener(R.id.tv_item_activity_promotion);

        tvItem.setText(StringUtil.isFullDef(extensionlistX.getName()));
        // Bought entries (is_buy 1) get the gray style and have the click listener registered
        // above cleared, so taps on them are not reported.
        if (extensionlistX.is_buy()==1){
            tvItem.setOnClickListener(null);
            tvItem.setBackgroundResource(R.drawable.shape_gray3_radius_30);
            tvItem.setTextColor(App.getAppResources().getColor(R.color.color_hui4));
        }else {
            helper.addOnClickListener(R.id.tv_item_activity_promotion);
            // convert only reads the selected flag from the data item, so changing it takes a
            // rebind to restyle; selected is orange with white text, unselected light gray with
            // dark text.
            if (extensionlistX.isSelect()) {
                tvItem.setBackgroundResource(R.drawable.shape_org_radius_30);
                tvItem.setTextColor(App.getAppResources().getColor(R.color.white));
            } else {
                tvItem.setBackgroundResource(R.drawable.shape_gray2_radius_30);
                tvItem.setTextColor(App.getAppResources().getColor(R.color.color_black2));
            }
        }
    }


}
