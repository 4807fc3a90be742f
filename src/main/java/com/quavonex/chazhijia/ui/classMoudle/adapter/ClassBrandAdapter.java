/*
 * Lists brands in the item_class_brand layout, showing each one's thumb and name. Every item is
 * resized so that five fit across the screen.
 */
package com.quavonex.chazhijia.ui.classMoudle.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.bean.ClassBrandBean;
import com.quavonex.chazhijia.util.DisplayUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ClassBrandAdapter extends BaseQuickAdapter<ClassBrandBean.Brand, BaseViewHolder> {
    private int width;
    public ClassBrandAdapter(@Nullable List<ClassBrandBean.Brand> data) {
        super(R.layout.item_class_brand, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBrandBean.Brand item) {
        // Recomputed on each bind from the screen width; a 1080 px wide screen gives 216 px per
        // item.
        width = DisplayUtil.getScreenWidth(mContext)/5;
        ViewGroup.LayoutParams lp = helper.itemView.getLayoutParams();
        lp.width = width;
        helper.itemView.setLayoutParams(lp);

        RoundedImageView img = helper.getView(R.id.img);
        Glide.with(mContext).load(item.getThumb()).error(R.drawable.ic_big_goods_empty).into(img);
        helper.setText(R.id.title, item.getName());
    }
}
