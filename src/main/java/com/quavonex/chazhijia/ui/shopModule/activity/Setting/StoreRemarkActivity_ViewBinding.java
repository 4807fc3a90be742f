/*
 * Connects StoreRemarkActivity's fields to views in its layout and routes taps on the confirm view
 * to the activity's onClick. The one-argument constructor searches the window's decor view.
 * Lookups throw when a required view is missing or has another type. unbind clears the fields and
 * the listener, and it may run only once.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class StoreRemarkActivity_ViewBinding implements Unbinder {
  private StoreRemarkActivity target;

  /**
   * Kept so that unbind can detach the click listener from the confirm view.
   */
  private View view7f09061f;

  public StoreRemarkActivity_ViewBinding(StoreRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreRemarkActivity_ViewBinding(final StoreRemarkActivity target, View source) {
    this.target = target;

    View view;
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_store_remark, "field 'edRemark'", EditText.class);
    target.recReamrk = Utils.findRequiredViewAsType(source, R.id.rec_store_remark, "field 'recReamrk'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_remark_comfirm, "field 'tvComfrim' and method 'onClick'");
    target.tvComfrim = Utils.castView(view, R.id.tv_store_remark_comfirm, "field 'tvComfrim'", TextView.class);
    view7f09061f = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a fast double tap
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreRemarkActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edRemark = null;
    target.recReamrk = null;
    target.tvComfrim = null;

    view7f09061f.setOnClickListener(null);
    view7f09061f = null;
  }
}
