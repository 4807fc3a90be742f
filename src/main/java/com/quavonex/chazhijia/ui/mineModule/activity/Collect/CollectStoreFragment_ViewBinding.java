/*
 * Connects a CollectStoreFragment's list, refresh layout, select-all checkbox, delete text and
 * bottom bar to views found under a root view. Clicks on the checkbox and the delete text both go
 * to the fragment's single onViewClicked(View) handler. A missing view or a view of the wrong type
 * makes the lookup fail. unbind clears everything once, and a second call throws.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Collect;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CollectStoreFragment_ViewBinding implements Unbinder {
  private CollectStoreFragment target;

  /**
   * The two clickable views are kept here because unbind has to remove their listeners after the
   * fragment's own fields are already null.
   */
  private View cbAllViewRef;
  private View tvDelViewRef;

  public CollectStoreFragment_ViewBinding(final CollectStoreFragment target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rec_order_manger, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smar_order_manger, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    cbAllViewRef = view;
    // Both listeners pass the clicked view on, so onViewClicked must switch on its id to tell
    // select-all from delete.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectStoreFragment target = this.target;
    // The target is nulled first, so any later call to unbind ends at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefreshLayout = null;
    target.cbAll = null;
    target.tvDel = null;
    target.llBottom = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, so the views do
    // not keep it alive.
    cbAllViewRef.setOnClickListener(null);
    cbAllViewRef = null;
    tvDelViewRef.setOnClickListener(null);
    tvDelViewRef = null;
  }
}
