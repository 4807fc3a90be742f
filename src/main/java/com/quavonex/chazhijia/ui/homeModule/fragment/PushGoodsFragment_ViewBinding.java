/*
 * Assigns PushGoodsFragment's recycler view from the inflated layout by id, throwing if it is
 * absent; unbind clears it and may run only once.
 */
package com.quavonex.chazhijia.ui.homeModule.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class PushGoodsFragment_ViewBinding implements Unbinder {
  private PushGoodsFragment target;

  public PushGoodsFragment_ViewBinding(PushGoodsFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PushGoodsFragment target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
