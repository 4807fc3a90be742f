/*
 * Shows supply listings as rows with product name, quantity with unit, poster name, time and a
 * header image. A single flag picks between two layouts: for the user's own listings the top right
 * group with delete and edit is shown and those buttons report child clicks. For other listings a
 * bar, a bottom section and a right arrow image are shown and the whole row reports the click. The
 * same flag decides which child clicks are registered, so the host's handler must expect the
 * matching view ids.
 */
package com.quavonex.chazhijia.ui.mineModule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.Supply;
import com.quavonex.chazhijia.util.GlideUtils;
import com.quavonex.chazhijia.util.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SupplyStateAdapter extends BaseQuickAdapter<Supply, BaseViewHolder> {

    /**
     * True when listing the user's own supplies; it is read on every bind, so changing it affects
     * rows as they are rebound.
     */
    private boolean mIsMy = false;

    public SupplyStateAdapter(List<Supply> data) {
        super(R.layout.item_supply_state, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Supply item) {
        //控件赋值
        TextView tProduct = helper.getView(R.id.tv_item_supply_state_product);
        TextView tNum = helper.getView(R.id.tv_item_supply_state_num);
        RoundedImageView imgHeadler = helper.getView(R.id.iv_item_supply_state_header);
        TextView tName = helper.getView(R.id.tv_item_supply_state_name);
        TextView tTime = helper.getView(R.id.tv_item_supply_state_time);
        View vBar = helper.getView(R.id.view_item_supply_state);
        TextView tDel = helper.getView(R.id.tv_item_supply_state_del);
        TextView tEdit = helper.getView(R.id.tv_item_supply_state_edit);
        LinearLayout linBottom = helper.getView(R.id.lin_item_supply_state_bottom);
        LinearLayout linRightTop = helper.getView(R.id.lin_item_supply_state_right);
        ImageView imgRight = helper.getView(R.id.iv_item_supply_state_right);

        // Each branch sets every one of the four views explicitly, so a recycled row never keeps
        // visibility from the other mode.
        if(mIsMy){
            //是我的状态
            vBar.setVisibility(View.GONE);
            linBottom.setVisibility(View.GONE);
            linRightTop.setVisibility(View.VISIBLE);
            imgRight.setVisibility(View.GONE);
            // Only delete and edit are clickable here; the main row is not registered in this
            // mode.
            helper.addOnClickListener(R.id.tv_item_supply_state_del);
            helper.addOnClickListener(R.id.tv_item_supply_state_edit);

        }else{
            //非我的状态
            vBar.setVisibility(View.VISIBLE);
            linBottom.setVisibility(View.VISIBLE);
            linRightTop.setVisibility(View.GONE);
            imgRight.setVisibility(View.VISIBLE);
            // Only the main row is registered here, so delete and edit taps do nothing in this
            // mode.
            helper.addOnClickListener(R.id.rel_item_supply_state_main);
        }

        //赋值
        String name = StringUtil.isFullDef(item.getNickname());
        String num = String.valueOf(item.getGoodsnum());
        String time = StringUtil.isFullDef(item.getAddtime());
        String product = StringUtil.isFullDef(item.getGoodsname());
        // Photo and unit pass an empty default, so a missing unit leaves only the number shown.
        String url = StringUtil.isFullDef(item.getPhoto(), "");
        String danwei = StringUtil.isFullDef(item.getUnit(), "");

        tName.setText(name);
        tProduct.setText(product);
        // Quantity and unit are joined with no space, e.g. 5 and "kg" show "5kg".
        tNum.setText(num + danwei);
        tTime.setText(time);
        GlideUtils.toImg(url, imgHeadler);
    }

    public boolean ismIsMy() {
        return mIsMy;
    }

    /**
     * No refresh happens here, so the flag should be set before data is bound or followed by a
     * notify call.
     */
    public void setmIsMy(boolean mIsMy) {
        this.mIsMy = mIsMy;
    }
}
