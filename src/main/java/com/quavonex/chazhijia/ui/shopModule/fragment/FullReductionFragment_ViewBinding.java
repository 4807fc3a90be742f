/*
 * Binds FullReductionFragment's list, refresh layout and add button to views in the given root by
 * ID. Add-button clicks go to the fragment's onClick through a DebouncingOnClickListener, which
 * drops rapid repeat taps. The button view is kept so unbind can remove that listener before
 * clearing the fields, and a second unbind throws IllegalStateException.
 */
package com.quavonex.chazhijia.ui.shopModule.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FullReductionFragment_ViewBinding implements Unbinder {
  private FullReductionFragment target;

  /**
   * Kept only so unbind can detach the click listener it set on the add button.
   */
  private View view7f0904ca;

  @UiThread
  public FullReductionFragment_ViewBinding(final FullReductionFragment target, View source) {
    this.target = target;

    target.recFullReduction = Utils.findRequiredViewAsType(source, R.id.rec_full_reduction, "field 'recFullReduction'", RecyclerView.class);
    target.smarRec = Utils.findRequiredViewAsType(source, R.id.smar_full_reduction, "field 'smarRec'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_full_reduction_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_full_reduction_add, "field 'tvAdd'", TextView.class);
    view7f0904ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullReductionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recFullReduction = null;
    target.smarRec = null;
    target.tvAdd = null;

    // Removing the listener stops a later tap from calling onClick on a fragment whose view fields
    // are already null.
    view7f0904ca.setOnClickListener(null);
    view7f0904ca = null;
  }
}
