/*
 * Renders each after-sale progress step as one row of a vertical timeline, with a status icon, the
 * step name, and its add time split into a date line and a time line. Each row draws an upper
 * connector (view1) and a lower connector (view2). The first row hides its upper connector and the
 * last row hides its lower one, so the line runs only between steps. A row's selected flag colours
 * its text, upper connector and icon, while its lower connector takes its colour from the next
 * row's selected flag, so the two rows agree on the segment they share.
 */
package com.quavonex.chazhijia.ui.shopModule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.ColumnStoreAfterlist;
import com.quavonex.chazhijia.util.StringUtil;

import java.util.List;

public class AfterSaleStateAdapter extends BaseQuickAdapter<ColumnStoreAfterlist, BaseViewHolder> {


    public AfterSaleStateAdapter(List<ColumnStoreAfterlist> data) {
        super(R.layout.item_after_sale_state, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumnStoreAfterlist item) {
        View view1 = helper.getView(R.id.view_item_after_sale1);
        View view2 = helper.getView(R.id.view_item_after_sale2);
        ImageView ivState = helper.getView(R.id.iv_item_after_sale_state);
        TextView tvState = helper.getView(R.id.tv_item_after_sale_state);
        TextView tvTime1 = helper.getView(R.id.iv_item_after_sale_time1);
        TextView tvTime2 = helper.getView(R.id.iv_item_after_sale_time2);


        // An empty or absent add time leaves both time fields blank. A value of the form "<date>
        // <time>" is split at the space, putting the date part in tvTime1 and the time part in
        // tvTime2.
        String addTime = StringUtil.isFullDef(item.getAddtime(), "");
        String time = "";
        String time2 = "";
        if (!StringUtil.isNullOrEmpty(addTime)) {
            String[] split = addTime.split(" ");
            time = StringUtil.isFullDef(split[0]);
            time2 = StringUtil.isFullDef(split[1]);
        }
        tvState.setText(StringUtil.isFullDef(item.getName()));
        tvTime1.setText(time);
        tvTime2.setText(time2);

        int selected = item.getSelected();
        int check = item.getCheck();


        view1.setVisibility(View.VISIBLE);
        if (helper.getLayoutPosition() == 0) {
            view1.setVisibility(View.INVISIBLE);
        }

        // view2 is reset to VISIBLE first so a recycled holder that was once the last row shows it
        // again; only the last row hides its lower connector.
        view2.setVisibility(View.VISIBLE);
        if (getData().size() -1== helper.getLayoutPosition()){
            view2.setVisibility(View.INVISIBLE);
        }


        // The next item is read at position + 1, which exists only when this is not the last row.
        // For example, with three steps where only the first two are selected, row 0's lower
        // segment turns green because row 1 is selected, and row 1's lower segment stays the
        // default colour because row 2 is not.
        if (helper.getLayoutPosition()!=getData().size()-1){
            if (getData().get(helper.getLayoutPosition()+1).getSelected()==0){
                //未选择
                view2.setBackgroundColor(App.getAppResources().getColor( R.color.view_sale_def));
            }else {
                //选中
                view2.setBackgroundColor(App.getAppResources().getColor( R.color.color_10973C));
            }
        }

        // The upper connector and the icon are reset to their defaults before the selected branch,
        // so a recycled holder does not keep the green line or the pass/adopt icon of the item it
        // showed before.
        view1.setBackgroundColor(App.getAppResources().getColor(R.color.view_sale_def));
        Glide.with(mContext).load(R.mipmap.details_def_icon).into(ivState);

        if (selected==0){
            //未选择
            tvState.setTextColor(App.getAppResources().getColor( R.color.color_black2));


        }else {
            //已选择
            tvState.setTextColor(App.getAppResources().getColor( R.color.color_10973C));
            //竖线
            view1.setBackgroundColor(App.getAppResources().getColor( R.color.color_10973C));
            // check only picks the icon. The text and the upper line are green in both cases.
            if (check==0){
                //将要经过
                Glide.with(mContext).load(R.mipmap.details_pass_icon).into(ivState);
            }else {
                //已经通过
                Glide.with(mContext).load(R.mipmap.details_adopt_icon).into(ivState);
            }
        }

    }
}
