/*
 * Wires MoneyOffActivity's image, text, info row, list, scroll view and refresh layout fields to
 * views under a source root and sends clicks on the info row to onViewClicked. unbind nulls those
 * fields, detaches the click listener and may run only once. The info row is looked up once and
 * used both as a field and as the click source.
 */
package com.quavonex.chazhijia.ui.homeModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MoneyOffActivity_ViewBinding implements Unbinder {
  private MoneyOffActivity target;

  private View viewLlInfo;

  public MoneyOffActivity_ViewBinding(MoneyOffActivity target) {
    // Uses the window's decor view as the root to search for every id.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyOffActivity_ViewBinding(final MoneyOffActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvPromremark = Utils.findRequiredViewAsType(source, R.id.tv_promremark, "field 'tvPromremark'", TextView.class);
    // Looked up as a plain View first because the same view serves as both the llInfo field and
    // the click source; castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onViewClicked'");
    target.llInfo = Utils.castView(view, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // Kept so unbind can detach the listener after the target's fields are cleared.
    viewLlInfo = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens the rules popup
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.mScroll, "field 'mScroll'", NestedScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoneyOffActivity target = this.target;
    // A second unbind throws, because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvPromremark = null;
    target.llInfo = null;
    target.mRecycler = null;
    target.mScroll = null;
    target.mRefreshLayout = null;

    // Removing the listener keeps the view from holding on to the old target through the anonymous
    // callback.
    viewLlInfo.setOnClickListener(null);
    viewLlInfo = null;
  }
}
