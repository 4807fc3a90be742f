package com.quavonex.chazhijia.ui.shopModule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.GoodsspecBean;
import com.quavonex.chazhijia.util.StringUtil;

import java.util.List;

/**
 * One row per spec of a goods item: its name and current price, and a field for the promotion price
 * (read back by the screen from ed_item_activity_specs_price).
 */
public class ActivitySpecsAdapter extends BaseQuickAdapter<GoodsspecBean, BaseViewHolder> {

    public ActivitySpecsAdapter(List<GoodsspecBean> data) {
        super(R.layout.item_activity_specs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsspecBean item) {
        helper.setText(R.id.tv_item_activity_specs_name,
                StringUtil.isFullDef(item.getSpec_name(), "") + " " + StringUtil.isFullDef(item.getModel_name(), ""));
        helper.setText(R.id.tv_item_activity_specs_price, "¥" + StringUtil.isFullDef(item.getPrice(), "0"));
    }
}
