/*
 * Binds each MessBean to one message row: it fills the title, send time and content text, and it
 * registers the delete icon as a child click target. mFlag selects which bean fields supply the
 * title and content, so set it before rows are bound.
 */
package com.quavonex.chazhijia.ui.msgModule.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.MessBean;
import com.quavonex.chazhijia.util.StringUtil;

import java.util.List;

public class MessAdapter extends BaseQuickAdapter<MessBean, BaseViewHolder> {
    /**
     * Chooses the field set that convert reads. It starts at 1.
     */
    private int mFlag = 1;

    public MessAdapter(List<MessBean> data) {
        super(R.layout.item_business_mess, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessBean item) {
        TextView mTVTitle = helper.getView(R.id.tv_item_business_mess_title);
        TextView mTVTime = helper.getView(R.id.tv_item_business_mess_time);
        ImageView mIV = helper.getView(R.id.iv_item_business_mess_del);
        TextView mTVContent = helper.getView(R.id.tv_item_business_mess_content);

        // Registering the icon lets the host's item-child click listener receive delete taps
        // rather than whole-row clicks.
        helper.addOnClickListener(R.id.iv_item_business_mess_del);
        String create_time = StringUtil.isFullDef(item.getSend_time());
        String content;
        String title;
        // Flags 1 and 3 read getMessage and getTitle. Any other value, for example 2, reads
        // getMessagecontent and getMessagetitle. Only flag 1 passes no explicit empty default for
        // the title.
        if (getmFlag() == 1) {
            content = StringUtil.isFullDef(item.getMessage(), "");
            title = StringUtil.isFullDef(item.getTitle());
        } else if (getmFlag() == 3) {
            content = StringUtil.isFullDef(item.getMessage(), "");
            title = StringUtil.isFullDef(item.getTitle(), "");
        } else {
            content = StringUtil.isFullDef(item.getMessagecontent(), "");
            title = StringUtil.isFullDef(item.getMessagetitle(), "");
        }
        mTVTitle.setText(title);
        mTVTime.setText(create_time);
        mTVContent.setText(content);
    }

    public int getmFlag() {
        return mFlag;
    }

    /**
     * convert reads the flag on each bind, so rows already on screen keep their old fields until
     * they are rebound.
     */
    public void setmFlag(int mFlag) {
        this.mFlag = mFlag;
    }
}
