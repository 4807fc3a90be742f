/*
 * Shows help center entries as a list of titles, each passed through StringUtil.isFullDef before
 * display.
 */
package com.quavonex.chazhijia.ui.mineModule.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.NewInfoBeanItem;
import com.quavonex.chazhijia.util.StringUtil;

import java.util.List;

public class HelpCenterAdapter extends BaseQuickAdapter<NewInfoBeanItem, BaseViewHolder> {

    public HelpCenterAdapter(List<NewInfoBeanItem> data) {
        super(R.layout.item_new_info, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, NewInfoBeanItem item) {
        TextView tInfo = helper.getView(R.id.tv_item_new_info_title);
        // The title comes from a NewInfoBeanItem, the same type NewInfosAdapter uses for its rows.
        tInfo.setText(StringUtil.isFullDef(item.getTitle()));
    }

}
