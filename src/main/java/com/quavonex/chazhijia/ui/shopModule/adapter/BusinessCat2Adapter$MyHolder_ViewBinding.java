/*
 * Connects a BusinessCat2Adapter.MyHolder to its row layout. The constructor looks up the flow tag
 * group, the layout around it and the title by resource ID and assigns them to the holder's
 * fields, failing if a view is missing or has another type. unbind clears those fields and the
 * stored target, so a second call throws IllegalStateException because the target is already null.
 */
package com.quavonex.chazhijia.ui.shopModule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.widget.FlowGroupView;

public class BusinessCat2Adapter$MyHolder_ViewBinding implements Unbinder {
  private BusinessCat2Adapter.MyHolder target;

  public BusinessCat2Adapter$MyHolder_ViewBinding(BusinessCat2Adapter.MyHolder target, View source) {
    this.target = target;

    target.flowGroupView = Utils.findRequiredViewAsType(source, R.id.fl_item_business_cat, "field 'flowGroupView'", FlowGroupView.class);
    target.linFl = Utils.findRequiredViewAsType(source, R.id.lin_item_business_cat_fl, "field 'linFl'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_business_cat_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessCat2Adapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowGroupView = null;
    target.linFl = null;
    target.tvTitle = null;
  }
}
