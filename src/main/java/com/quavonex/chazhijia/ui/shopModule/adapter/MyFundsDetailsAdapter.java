/*
 * Renders fund change records as rows with a description, a formatted change time and a signed
 * amount whose colour follows the sign. On a holder's first bind, the money view's layout colours
 * are saved in a tag. Rows whose symbol is neither "+" nor "-" can then fall back to those colours
 * after the view has been recoloured for another record.
 */
package com.quavonex.chazhijia.ui.shopModule.adapter;

import android.content.res.ColorStateList;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.FinanDetailOrder;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.TimeUtils;

import java.util.List;

public class MyFundsDetailsAdapter extends BaseQuickAdapter<FinanDetailOrder, BaseViewHolder> {
    public MyFundsDetailsAdapter(List<FinanDetailOrder> data) {
        super(R.layout.item_my_funds_details, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, FinanDetailOrder item) {
        TextView tvState = helper.getView(R.id.tv_item_my_funds_details_state);
        TextView tvTime = helper.getView(R.id.tv_item_my_funds_details_time);
        TextView tvMoney = helper.getView(R.id.tv_item_my_funds_details_money);
        // The tag is keyed by the view's own id and is written only once per view, so later binds
        // never overwrite the original colours with red or black.
        if (tvMoney.getTag(R.id.tv_item_my_funds_details_money) == null) {
            tvMoney.setTag(R.id.tv_item_my_funds_details_money, tvMoney.getTextColors());
        }

        String symbol = StringUtil.isFullDef(item.getSymbol(), "");
        String state = StringUtil.isFullDef(item.getDesc());
        String time = StringUtil.isFullDef(item.getChange_time());
        // Only strings containing "-" are reformatted: with ":" as well they go to getStrTime5,
        // otherwise to getStrTime2. A value without "-" is shown unchanged.
        if (time.contains("-")) {
            if (time.contains(":")) {
                //有年月日时分秒日期格式
                time = TimeUtils.getStrTime5(time);
            } else {
                //有年月日的日期格式
                time = TimeUtils.getStrTime2(time);
            }
        }
        // A missing amount becomes "0". For example, symbol "+" with no money shows "+0" in red,
        // and an empty symbol with money "5" shows "5" in the saved colour.
        String money = StringUtil.isFullDef(item.getMoney(), "0");
        tvState.setText(state);

        // "+" is shown in red and "-" in black. Any other symbol uses the view's original
        // layout colour.
        if (symbol.equals("+")) {
            tvMoney.setText("+" + money);
            tvMoney.setTextColor(App.getAppResources().getColor(R.color.color_red));
        } else if (symbol.equals("-")) {
            tvMoney.setText("-" + money);
            tvMoney.setTextColor(App.getAppResources().getColor(R.color.color_black2));
        } else {
            tvMoney.setText(money);
            tvMoney.setTextColor((ColorStateList) tvMoney.getTag(R.id.tv_item_my_funds_details_money));
        }
        tvTime.setText(time);

    }
}
