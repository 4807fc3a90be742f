/*
 * Shows the people a user has invited, one row each with nickname, phone number, amount, time and
 * avatar. Text values go through StringUtil.isFullDef before display; the avatar URL uses an empty
 * string as its default and is loaded by GlideUtils.toImgHeader. Row taps are reported as child
 * clicks so the host decides what they do.
 */
package com.quavonex.chazhijia.ui.mineModule.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.InviteListItem;
import com.quavonex.chazhijia.util.GlideUtils;
import com.quavonex.chazhijia.util.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class InviteListAdapter extends BaseQuickAdapter<InviteListItem, BaseViewHolder> {

    public InviteListAdapter(List<InviteListItem> data) {
        super(R.layout.item_invite_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteListItem item) {

        //控件赋值
        TextView tName = helper.getView(R.id.tv_item_invite_list_name);
        TextView tPhone = helper.getView(R.id.tv_item_invite_list_phone);
        RoundedImageView imgHeadler = helper.getView(R.id.iv_invite_lists_header);
        TextView tMoney = helper.getView(R.id.tv_item_invite_list_money);
        TextView tTime = helper.getView(R.id.tv_item_invite_list_time);

        // Registers the row's main container for the adapter's item child click listener rather
        // than a normal item click.
        helper.addOnClickListener(R.id.rel_item_supply_state_main);

        //赋值
        String name = StringUtil.isFullDef(item.getNickname());
        // The mobile value is turned into text with String.valueOf instead of going through
        // StringUtil.isFullDef like the other fields.
        String phone = String.valueOf(item.getMobile());
        String time = StringUtil.isFullDef(item.getChangetime());
        String sum = StringUtil.isFullDef(item.getUsermoney());
        // Unlike the other fields, the photo URL passes an explicit empty default.
        String url = StringUtil.isFullDef(item.getPhoto(), "");

        tName.setText(name);
        tPhone.setText(phone);
        tMoney.setText(sum);
        tTime.setText(time);
        GlideUtils.toImgHeader(url, imgHeadler);
    }
}
