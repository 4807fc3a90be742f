/*
 * Binds store entries to item_class_store: logo, store name and a "共N件商品" count. Its "in store"
 * button opens StoreActivity for that store.
 */
package com.quavonex.chazhijia.ui.classMoudle.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.ClassGoodsList;
import com.quavonex.chazhijia.ui.homeModule.activity.StoreActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ClassStoreAdapter extends BaseQuickAdapter<ClassGoodsList, BaseViewHolder> {
    int type;
    public ClassStoreAdapter(@Nullable List<ClassGoodsList> data) {
        super(R.layout.item_class_store, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassGoodsList item) {
        RoundedImageView riv_logo = helper.getView(R.id.riv_logo);
        Glide.with(mContext).load(item.getThumb()).error(R.drawable.ic_big_goods_empty).into(riv_logo);
        helper.setText(R.id.tv_name, item.getStorename());
        // Example: a count of 12 shows "共12件商品".
        helper.setText(R.id.tv_num,"共"+item.getCount()+"件商品");

        helper.getView(R.id.tv_in_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StoreActivity gets the item id as storeId and always opens with position 0; the
                // cast needs mContext to be a BaseActivity.
                Bundle bundle = new Bundle();
                bundle.putInt("position", 0);
                bundle.putString("storeId", item.getId());
                ((BaseActivity) mContext).startActivity(StoreActivity.class, bundle);
            }
        });

    }
}
