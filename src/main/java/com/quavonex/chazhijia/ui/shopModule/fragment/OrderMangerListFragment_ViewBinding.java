/*
 * Binds the order-list fragment's refresh layout and recycler view fields from an inflated view,
 * and nulls them again on unbind so the fragment stops referencing those views.
 */
package com.quavonex.chazhijia.ui.shopModule.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderMangerListFragment_ViewBinding implements Unbinder {
    private OrderMangerListFragment target;

    public OrderMangerListFragment_ViewBinding(OrderMangerListFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType fails when the id is absent or the view has another
        // type, and the quoted field name appears in that failure message.
        target.smarOrder = Utils.findRequiredViewAsType(source, R.id.smar_order_manger, "field 'smarOrder'", SmartRefreshLayout.class);
        target.recOrder = Utils.findRequiredViewAsType(source, R.id.rec_order_manger, "field 'recOrder'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderMangerListFragment target = this.target;
        // The first unbind nulls target, so a second call fails here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smarOrder = null;
        target.recOrder = null;
    }
}
