/*
 * Lists logistics tracking entries, each with its context text and ftime. The entry at adapter
 * position 0 is coloured green in both fields, and every other row gets dark content text and a
 * grey time. Both branches set both colours, so a recycled row that was once at position 0 loses
 * its highlight.
 */
package com.quavonex.chazhijia.ui.shopModule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.LogistDetailBean;

import java.util.List;

public class LogistDetailAdapter extends BaseQuickAdapter<LogistDetailBean, BaseViewHolder> {
    public LogistDetailAdapter(List<LogistDetailBean> logistDetail) {
        super(R.layout.item_logistics, logistDetail);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogistDetailBean item) {
        helper.setText(R.id.tv_content, item.getContext());
        helper.setText(R.id.tv_time, item.getFtime());
        if (helper.getAdapterPosition() == 0) {
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.color_10973C));
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.color_10973C));
        } else {
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.color_333333));
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.color_888888));

        }
    }
}
