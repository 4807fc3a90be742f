/*
 * Assigns HotNewsFragment's refresh layout and list view from the inflated layout by id, throwing
 * if either is absent; unbind nulls both fields and may run only once.
 */
package com.quavonex.chazhijia.ui.homeModule.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HotNewsFragment_ViewBinding implements Unbinder {
  private HotNewsFragment target;

  public HotNewsFragment_ViewBinding(HotNewsFragment target, View source) {
    this.target = target;

    target.smarMy = Utils.findRequiredViewAsType(source, R.id.smar_manger, "field 'smarMy'", SmartRefreshLayout.class);
    target.recMy = Utils.findRequiredViewAsType(source, R.id.rec_manger, "field 'recMy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotNewsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smarMy = null;
    target.recMy = null;
  }
}
