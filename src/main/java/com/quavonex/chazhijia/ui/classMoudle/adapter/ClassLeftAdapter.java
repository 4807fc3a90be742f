/*
 * Lists top-level categories by name and highlights one selected row. setDefSelect stores the
 * selected index and redraws the list. convert then colors the selected row green on a light
 * background and the rest dark on white.
 */
package com.quavonex.chazhijia.ui.classMoudle.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.ClassBean;

import java.util.List;

public class ClassLeftAdapter extends BaseQuickAdapter<ClassBean,BaseViewHolder> {

    /**
     * -1 means nothing is selected; while it stays -1, convert sets no colors and rows keep their
     * layout defaults.
     */
    private int defItem=-1;
    public ClassLeftAdapter(@Nullable List<ClassBean> data) {
        super(R.layout.item_class_left,data);
    }

    public void setDefSelect(int position){
        defItem = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBean item) {
        helper.setText(R.id.tv_name, item.getName());
        if(defItem!=-1){
            // Compared with the holder's layout position, so the selection follows list order, not
            // item identity.
            if(defItem==helper.getLayoutPosition()){
                helper.setBackgroundColor(R.id.tv_name,mContext.getResources().getColor(R.color.color_F4F4F4));
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_10973C));
            }else{
                helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_333333));
                helper.setBackgroundColor(R.id.tv_name, mContext.getResources().getColor(R.color.white));
            }
        }
    }
}
