/*
 * Shows a list of image URLs, loading each into an ImageView through GlideUtils.toImg and
 * reporting image taps as child clicks.
 */
package com.quavonex.chazhijia.ui.mineModule.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.util.GlideUtils;

import java.util.List;

public class SupplyDetailsImgtAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SupplyDetailsImgtAdapter(List<String> data) {
        super(R.layout.item_supply_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {

        ImageView img = helper.getView(R.id.iv_supply_img);
        // The host gets image taps through the adapter's item child click listener and can use the
        // position to find the URL.
        helper.addOnClickListener(R.id.iv_supply_img);

        GlideUtils.toImg(url, img);
    }
}
