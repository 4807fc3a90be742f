/*
 * Shows the merchants of a brand list as rows with a logo and a name, and a tap on a row opens
 * StoreActivity for that merchant's store.
 */
package com.quavonex.chazhijia.ui.homeModule.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.BrandJoinBean;
import com.quavonex.chazhijia.ui.homeModule.activity.StoreActivity;
import com.quavonex.chazhijia.util.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BrandJoinAdapter extends BaseQuickAdapter<BrandJoinBean.MerchantBean, BaseViewHolder> {
    public BrandJoinAdapter(List<BrandJoinBean.MerchantBean> mData) {
        super(R.layout.item_brand_join, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandJoinBean.MerchantBean item) {
        RoundedImageView rivLogo = helper.getView(R.id.riv_logo);
        LinearLayout linMain = helper.getView(R.id.lin_item_brand_join_main);

        // A failed logo load falls back to the empty-goods drawable.
        Glide.with(mContext).load(item.getThumb()).error(R.drawable.ic_big_goods_empty).into(rivLogo);
        helper.setText(R.id.tv_name, item.getName());

        // The listener is set on the row's main layout, not on itemView, so only taps inside that
        // layout open the store.
        linMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // The store id goes through StringUtil.isFullDef with an empty-string default
                // before it is put in the bundle. The fixed value 2 is sent under the key
                // position, and these keys have to match the extras the opened screen reads.
                bundle.putString("storeId", StringUtil.isFullDef(item.getStore_id(), ""));
                bundle.putInt("position", 2);
                ((BaseActivity) mContext).startActivity(StoreActivity.class, bundle);
            }
        });

    }
}
