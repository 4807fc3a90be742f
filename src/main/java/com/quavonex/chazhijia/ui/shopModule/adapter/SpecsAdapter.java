/*
 * Fills one row per spec entry with its spec name and model name joined by a slash. It registers
 * the row's delete and edit buttons for child clicks so the owning screen can act on that entry.
 */
package com.quavonex.chazhijia.ui.shopModule.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.speclistBean;
import com.quavonex.chazhijia.util.StringUtil;

import java.util.List;

public class SpecsAdapter extends BaseQuickAdapter<speclistBean, BaseViewHolder> {
    public SpecsAdapter(List<speclistBean> data) {
        super(R.layout.item_specs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, speclistBean item) {
        TextView tv_item_specs_content = helper.getView(R.id.tv_item_specs_content);

        helper.addOnClickListener(R.id.tv_item_specs_del);
        helper.addOnClickListener(R.id.tv_item_specs_edit);

        // Both parts default to the empty string, and the slash is always added, so spec "Red"
        // with model "L" shows "Red/L".
        tv_item_specs_content.setText(
                StringUtil.isFullDef(item.getSpec_name(), "")
                +"/"+
                StringUtil.isFullDef(item.getModel_name(), "")
        );

    }
}
