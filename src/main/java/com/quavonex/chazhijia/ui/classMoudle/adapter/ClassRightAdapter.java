/*
 * Shows second-level category entries, each with its thumb, falling back to ic_big_goods_empty,
 * and its name in the item_class_right layout.
 */
package com.quavonex.chazhijia.ui.classMoudle.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.ClassSecondBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ClassRightAdapter extends BaseQuickAdapter<ClassSecondBean.DierBean, BaseViewHolder> {
    public ClassRightAdapter(@Nullable List<ClassSecondBean.DierBean> data) {
        super(R.layout.item_class_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassSecondBean.DierBean item) {
        RoundedImageView imgs = helper.getView(R.id.imgs);
        Glide.with(mContext).load(item.getThumb()).error(R.drawable.ic_big_goods_empty).into(imgs);
        helper.setText(R.id.tv_name,item.getName());
    }
}
