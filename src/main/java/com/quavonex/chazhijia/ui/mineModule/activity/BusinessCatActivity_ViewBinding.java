/*
 * Wires BusinessCatActivity's three annotated fields to their views under the given root and
 * routes taps on tv_buss_cat_num to the activity's onClick; unbind reverses each step.
 */
package com.quavonex.chazhijia.ui.mineModule.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class BusinessCatActivity_ViewBinding implements Unbinder {
  private BusinessCatActivity target;

  private View tvNumView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public BusinessCatActivity_ViewBinding(BusinessCatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessCatActivity_ViewBinding(final BusinessCatActivity target, View source) {
    this.target = target;

    View view;
    target.recBussCat = Utils.findRequiredViewAsType(source, R.id.rec_buss_cat, "field 'recBussCat'", RecyclerView.class);
    // The view is kept in tvNumView so that unbind can remove the listener attached here;
    // DebouncingOnClickListener drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.tv_buss_cat_num, "field 'tvNum' and method 'onClick'");
    target.tvNum = Utils.castView(view, R.id.tv_buss_cat_num, "field 'tvNum'", TextView.class);
    tvNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linMain = Utils.findRequiredViewAsType(source, R.id.lin_business_cat_main, "field 'linMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusinessCatActivity target = this.target;
    // A second unbind fails fast, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recBussCat = null;
    target.tvNum = null;
    target.linMain = null;

    tvNumView.setOnClickListener(null);
    tvNumView = null;
  }
}
