/*
 * Shows news items as rows with title, publish time, read count and a thumbnail. The read count is
 * shortened into a "W" form once it passes 10000, so large numbers fit the row, and is placed
 * after the read_str label. Images load through GlideUtils.toImg.
 */
package com.quavonex.chazhijia.ui.mineModule.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.NewInfoBeanItem;
import com.quavonex.chazhijia.util.GlideUtils;
import com.quavonex.chazhijia.util.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;
import java.util.List;

public class NewInfosAdapter extends BaseQuickAdapter<NewInfoBeanItem, BaseViewHolder> {

    public NewInfosAdapter(List<NewInfoBeanItem> data) {
        super(R.layout.item_new_infos, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewInfoBeanItem item) {

        //控件赋值
        TextView tTitle = helper.getView(R.id.tv_item_new_infos_title);
        TextView tTime = helper.getView(R.id.tv_item_new_infos_time);
        TextView tNum = helper.getView(R.id.tv_item_new_infos_num);
        RoundedImageView imgUrl = helper.getView(R.id.iv_item_new_infos_img);

        //赋值
        String title = StringUtil.isFullDef(item.getTitle());
        // The click count goes to text here and is parsed back to an int below, so the shortening
        // works on a number.
        String num = String.valueOf(item.getClick());
        String time = StringUtil.isFullDef(item.getPublishtime());
        String url = StringUtil.isFullDef(item.getThumbimg());

        tTitle.setText(title);
        int position = helper.getLayoutPosition();
        int intNum = StringUtil.getInt(num);
        // Counts above 10000 and under 100000 keep one decimal, e.g. 12345 gives 1.2345 and shows
        // "1.2W"; exactly 10000 is not above the bound and stays "10000".
        if (intNum > 10000 && intNum < 100000) {
            num = new DecimalFormat("#.0").format(intNum / 10000f) + "W";
        } else if (intNum >= 100000) {
            num = intNum / 10000 + "W";
        }

        tNum.setText(App.getAppResources().getString(R.string.read_str) + num);
        GlideUtils.toImg(url, imgUrl);
        tTime.setText(time);
    }

}
