/*
 * Fills StoreRecomFragment's llRecomment and mRecycle from the root view when constructed, and
 * clears them on unbind; no click handlers are bound. A second unbind throws, because target is
 * already null.
 */
package com.quavonex.chazhijia.ui.homeModule.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class StoreRecomFragment_ViewBinding implements Unbinder {
  private StoreRecomFragment target;

  public StoreRecomFragment_ViewBinding(StoreRecomFragment target, View source) {
    this.target = target;

    target.llRecomment = Utils.findRequiredViewAsType(source, R.id.ll_recomment, "field 'llRecomment'", LinearLayout.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.mRecycle, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreRecomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRecomment = null;
    target.mRecycle = null;
  }
}
