/*
 * Assigns ChooseAddressActivity's list and refresh-layout fields from the layout by id, and clears
 * them again on unbind. Binding fails if either view is missing or of the wrong type. No click
 * handlers are wired here; the activity sets its own listeners in code.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Address;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChooseAddressActivity_ViewBinding implements Unbinder {
  private ChooseAddressActivity target;

  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target, View source) {
    this.target = target;

    target.recManger = Utils.findRequiredViewAsType(source, R.id.rec_manger, "field 'recManger'", RecyclerView.class);
    target.smarManger = Utils.findRequiredViewAsType(source, R.id.smar_manger, "field 'smarManger'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChooseAddressActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recManger = null;
    target.smarManger = null;
  }
}
