/*
 * Fills one row of the address list per AddresslistBeanItem with consignee, phone and the two
 * address lines, and shows a default badge only for the default address. Taps on the edit label
 * are not handled here but reported through the adapter's child click listener.
 */
package com.quavonex.chazhijia.ui.mineModule.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.AddresslistBeanItem;
import com.quavonex.chazhijia.util.StringUtil;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddresslistBeanItem, BaseViewHolder> {
    public AddressAdapter(List<AddresslistBeanItem> data) {
        super(R.layout.item_address_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddresslistBeanItem item) {
        TextView tvName = helper.getView(R.id.tv_item_address_name);
        TextView tvPhone = helper.getView(R.id.tv_item_address_phone);
        TextView tvDef = helper.getView(R.id.tv_item_address_def);
        TextView tvAddress1 = helper.getView(R.id.tv_item_address_address1);
        TextView tvAddress2= helper.getView(R.id.tv_item_address_address2);
        TextView tvEdit = helper.getView(R.id.tv_item_address_edit);
        // Registering this child ID sends a tap on the edit label to the adapter's item child
        // click listener, together with this row's position.
        helper.addOnClickListener(R.id.tv_item_address_edit);

        String name = StringUtil.isFullDef(item.getConsignee());
        String phone = StringUtil.isFullDef(item.getMobile());
        String address1 = StringUtil.isFullDef(item.getStreetstr());
        String address2 = StringUtil.isFullDef(item.getAddress());
        boolean def = item.is_default();
        tvName.setText(name);
        tvPhone.setText(phone);
        tvAddress1.setText(address1);
        tvAddress2.setText(address2);
        // Both branches are needed because rows are recycled; without setting GONE, a row reused
        // from a default address would keep showing the badge.
        if(def){
            tvDef.setVisibility(View.VISIBLE);
        }else{
            tvDef.setVisibility(View.GONE);
        }
    }
}
