/*
 * Binds MyPromotionStateFragment's refresh layout and list view by id to its fields in the
 * constructor. unbind clears both fields and throws if it is called a second time.
 */
package com.quavonex.chazhijia.ui.shopModule.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyPromotionStateFragment_ViewBinding implements Unbinder {
  private MyPromotionStateFragment target;

  public MyPromotionStateFragment_ViewBinding(MyPromotionStateFragment target, View source) {
    this.target = target;

    target.smarMy = Utils.findRequiredViewAsType(source, R.id.smar_manger, "field 'smarMy'", SmartRefreshLayout.class);
    target.recMy = Utils.findRequiredViewAsType(source, R.id.rec_manger, "field 'recMy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPromotionStateFragment target = this.target;
    // target is set to null on the first call, so a repeated unbind fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smarMy = null;
    target.recMy = null;
  }
}
