/*
 * Shows one category's sub-items as chips and toggles a chip's selection when it is tapped. The
 * selected state lives in each bean: any value above 0 draws the chip green with white text,
 * otherwise gray with dark text. A new selection is allowed only while the count stored in SpUtils
 * by the parent adapter is below three. Deselecting is always allowed.
 */
package com.quavonex.chazhijia.ui.loginModule.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.BusinessCat;
import com.quavonex.chazhijia.util.SpUtils;

import java.util.List;

public class InterestChildAdapter extends BaseQuickAdapter<BusinessCat.ListBean.SecondlistBean,BaseViewHolder> {
    private CallBack mCallBack;
    public InterestChildAdapter(List<BusinessCat.ListBean.SecondlistBean> data) {
        super(R.layout.item_interest_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessCat.ListBean.SecondlistBean item) {
        helper.setText(R.id.tv_name,item.getTitle());
        if(item.getSelected()>0){
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_name,R.drawable.shape_green_radius_30);
        }else{
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.color_333333));
            helper.setBackgroundRes(R.id.tv_name,R.drawable.shape_gray2_radius_30);
        }
        // The listener is reattached on each bind and captures that bind's item, so a tap always
        // toggles the bean shown in this row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.getSelected()>0){
                    item.setSelected(0);
                    mCallBack.onCallBack(item.getId()+"",false);
                }else{
                    // The count is stored as a String with "0" as the default. Integer.valueOf
                    // throws if the stored text is not numeric. For example, "3" gives 3 < 3
                    // false, so the tap changes nothing except triggering the refresh.
                    String size = (String)SpUtils.getParam("selectClassSize","0");
                    if(Integer.valueOf(size)<3){
                        item.setSelected(1);
                        mCallBack.onCallBack(item.getId()+"",true);
                    }
                }
                // Redraws every chip after any tap, even a refused one, so the colors match the
                // beans' selected values.
                notifyDataSetChanged();
            }
        });
    }

    public void setOnCallBack(CallBack CallBack){
        this.mCallBack = CallBack;
    }
    public interface CallBack{
        void onCallBack(String id ,boolean isSelected);
    }
}
