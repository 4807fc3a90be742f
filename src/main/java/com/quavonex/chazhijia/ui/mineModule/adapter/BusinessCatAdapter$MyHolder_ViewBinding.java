/*
 * Finds the title, the flow container layout and the FlowGroupView inside a BusinessCatAdapter row
 * and assigns them to the holder's fields; unbind nulls them again and can run only once.
 */
package com.quavonex.chazhijia.ui.mineModule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.widget.FlowGroupView;

public class BusinessCatAdapter$MyHolder_ViewBinding implements Unbinder {
    private BusinessCatAdapter.MyHolder target;

    @UiThread
    public BusinessCatAdapter$MyHolder_ViewBinding(BusinessCatAdapter.MyHolder target, View source) {
        this.target = target;

        // Each lookup throws if its ID is missing from the row layout or has another type, so a
        // mismatched layout fails as soon as the holder is built.
        target.flowGroupView = Utils.findRequiredViewAsType(source, R.id.fl_item_business_cat, "field 'flowGroupView'", FlowGroupView.class);
        target.linFl = Utils.findRequiredViewAsType(source, R.id.lin_item_business_cat_fl, "field 'linFl'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_business_cat_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessCatAdapter.MyHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flowGroupView = null;
        target.linFl = null;
        target.tvTitle = null;
    }
}
