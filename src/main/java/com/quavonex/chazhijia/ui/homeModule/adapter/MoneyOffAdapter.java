/*
 * Binds each store of a promotion list to a row showing its logo, name, goods count and promotion
 * lines. The promotion lines collapse to the first line or expand to all of them. The expanded
 * state is kept on the bean itself through isChangeType, so a toggle survives view recycling, and
 * each toggle rebinds the whole list. Tapping a row opens StoreActivity for that store, and
 * toCsvStr builds the expanded text.
 */
package com.quavonex.chazhijia.ui.homeModule.adapter;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.MoneyOffBean;
import com.quavonex.chazhijia.ui.homeModule.activity.StoreActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MoneyOffAdapter extends BaseQuickAdapter<MoneyOffBean.StoreList, BaseViewHolder> {

    public MoneyOffAdapter(List<MoneyOffBean.StoreList> data) {
        super(R.layout.item_money_off, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyOffBean.StoreList item) {
        RoundedImageView imageView = helper.getView(R.id.riv_logo);
        Glide.with(mContext)
                .load(item.getThumb())
                .error(R.drawable.ic_big_goods_empty)
                .into(imageView);
        helper.setText(R.id.tv_name, item.getStore_name());
        helper.setText(R.id.tv_num, "共" + item.getGoodscount() + "件商品");
        // Expanded rows show every promotion joined by toCsvStr under the up icon, so ["A","B"]
        // becomes "A\nB". Collapsed rows show only element 0 under the down icon.
        if (item.isChangeType()) {
            helper.setText(R.id.tv_content, toCsvStr(item.getPromlist()));
            helper.getView(R.id.iv_type).setBackgroundResource(R.drawable.ic_up);
        } else {
            helper.setText(R.id.tv_content, item.getPromlist().get(0));
            helper.getView(R.id.iv_type).setBackgroundResource(R.drawable.ic_down);
        }
        // setGone with true makes the icon visible, so the toggle arrow appears only when there is
        // more than one promotion to expand.
        if (item.getPromlist().size() > 1) {
            helper.setGone(R.id.iv_type, true);
        } else {
            helper.setGone(R.id.iv_type, false);
        }
        helper.getView(R.id.ll_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isChangeType()) {
                    item.setChangeType(false);
                } else {
                    item.setChangeType(true);
                }
                // Rebinds every row, not just this one, so that the text and icon follow the flag
                // just flipped.
                notifyDataSetChanged();
            }
        });
        // The cast requires the adapter's context to be a BaseActivity. The position extra is
        // always sent as 0.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("storeId", item.getStore_id());
                bundle.putInt("position", 0);
                ((BaseActivity) mContext).startActivity(StoreActivity.class, bundle);
            }
        });
    }

    /**
     * Joins the entries with line breaks, not commas, and returns "" for null or empty input.
     * Every entry gets a trailing "\n", so exactly one is cut at the end: ["x","y"] builds
     * "x\ny\n" and returns "x\ny".
     */
    public static String toCsvStr(List<String> col) {
        if (col == null || col.size() == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (String s : col) {
            sb.append(s).append("\n");
        }

        String rs = sb.toString();
        if (rs.endsWith("\n")) {
            rs = rs.substring(0, rs.length() - 1);
        }
        return rs;
    }

}
