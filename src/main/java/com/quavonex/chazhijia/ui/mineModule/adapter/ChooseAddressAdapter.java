/*
 * Shows addresses to choose from and checks the box of the one whose address_id equals the ID
 * given to the constructor; no box is checked when that ID is null or empty. Taps on the box, on
 * the row and on the edit label all go to the child click listener.
 */
package com.quavonex.chazhijia.ui.mineModule.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.AddresslistBeanItem;

import java.util.List;

public class ChooseAddressAdapter extends BaseQuickAdapter<AddresslistBeanItem,BaseViewHolder> {

    String id;

    public ChooseAddressAdapter(List<AddresslistBeanItem> data, String id) {
        super(R.layout.item_address_choose,data);
        this.id=id;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddresslistBeanItem item) {
        CheckBox checkBox=helper.getView(R.id.cb_address);
        // Reset first because rows are recycled; without it a reused row would keep the previous
        // address's check.
        checkBox.setChecked(false);
        if (!TextUtils.isEmpty(id)){
            if (item.getAddress_id().equals(id)){
                checkBox.setChecked(true);
            }
        }
        helper.setText(R.id.tv_name,item.getConsignee());
        helper.setText(R.id.tv_phone,item.getMobile());
        // setGone shows the default label for a default address and sets it to GONE otherwise.
        helper.setGone(R.id.tv_address_def,item.is_default());
        helper.setText(R.id.tv_address,item.getStreetstr()+" "+item.getAddress());
        helper.addOnClickListener(R.id.cb_address);
        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.tv_edit);

    }
}
