/*
 * Binds SelectTypeRecAdapter.MyHolder's two view fields to the views with the matching ids inside
 * the item view, and clears both fields again on unbind.
 */
package com.quavonex.chazhijia.ui.shopModule.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.quavonex.chazhijia.R;

public class SelectTypeRecAdapter$MyHolder_ViewBinding implements Unbinder {
  private SelectTypeRecAdapter.MyHolder target;

  public SelectTypeRecAdapter$MyHolder_ViewBinding(SelectTypeRecAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.flType = Utils.findRequiredViewAsType(source, R.id.fl_item_select_type, "field 'flType'", FlexboxLayout.class);
    target.linFl = Utils.findRequiredViewAsType(source, R.id.lin_item_select_type_fl, "field 'linFl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectTypeRecAdapter.MyHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flType = null;
    target.linFl = null;
  }
}
