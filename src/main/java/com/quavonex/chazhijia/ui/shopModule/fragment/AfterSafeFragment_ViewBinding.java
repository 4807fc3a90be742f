/*
 * Binds AfterSafeFragment's refresh layout and list to the views with IDs smar_manger and
 * rec_manger in the given root, and clears both fields on unbind. Utils.findRequiredViewAsType
 * fails at bind time if a view is missing or has the wrong type.
 */
package com.quavonex.chazhijia.ui.shopModule.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AfterSafeFragment_ViewBinding implements Unbinder {
  private AfterSafeFragment target;

  @UiThread
  public AfterSafeFragment_ViewBinding(AfterSafeFragment target, View source) {
    this.target = target;

    target.smarMy = Utils.findRequiredViewAsType(source, R.id.smar_manger, "field 'smarMy'", SmartRefreshLayout.class);
    target.recMy = Utils.findRequiredViewAsType(source, R.id.rec_manger, "field 'recMy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSafeFragment target = this.target;
    // Unbinding is allowed once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smarMy = null;
    target.recMy = null;
  }
}
