package com.quavonex.chazhijia.ui.shopModule.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopMangerListFragment_ViewBinding implements Unbinder {
    private ShopMangerListFragment target;

    public ShopMangerListFragment_ViewBinding(ShopMangerListFragment target, View source) {
        this.target = target;

        // Missing views make binding throw instead of leaving these fields null.
        target.smarShop = Utils.findRequiredViewAsType(source, R.id.smar_shop_manger, "field 'smarShop'", SmartRefreshLayout.class);
        target.recShop = Utils.findRequiredViewAsType(source, R.id.rec_shop_manger, "field 'recShop'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShopMangerListFragment target = this.target;
        // A second unbind throws; target is cleared first so the bound fields are released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smarShop = null;
        target.recShop = null;
    }
}
