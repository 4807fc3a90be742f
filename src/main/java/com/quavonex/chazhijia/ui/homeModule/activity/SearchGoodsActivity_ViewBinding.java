/*
 * Binds SearchGoodsActivity's view fields by id against a source view and routes clicks on the
 * delete row to onViewClicked; unbind undoes both. The one-argument constructor uses the activity
 * window's decor view as the source, so the layout must already be set.
 */
package com.quavonex.chazhijia.ui.homeModule.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  private SearchGoodsActivity target;

  private View llDeleteView;

  @UiThread
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if ll_delete is absent and names the field and method in its
    // message; the view is kept in llDeleteView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    llDeleteView = view;
    // DebouncingOnClickListener ignores a click that follows right after one it has just handled,
    // so a double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.historyRecycle = Utils.findRequiredViewAsType(source, R.id.hestoryRecycle, "field 'historyRecycle'", RecyclerView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDelete = null;
    target.historyRecycle = null;
    target.llHistory = null;

    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
  }
}
