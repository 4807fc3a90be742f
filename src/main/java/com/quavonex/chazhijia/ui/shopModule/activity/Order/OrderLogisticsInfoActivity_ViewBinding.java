/*
 * Binds OrderLogisticsInfoActivity's four view fields and its title-bar click under one root view,
 * and reverses both in unbind. Every lookup is required, so the layout must contain all five ids.
 * The click reaches the activity's onClick through a debouncing listener.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class OrderLogisticsInfoActivity_ViewBinding implements Unbinder {
  private OrderLogisticsInfoActivity target;

  /**
   * Held so unbind can remove the listener from the same view; the activity keeps no field for it.
   */
  private View view7f090213;

  public OrderLogisticsInfoActivity_ViewBinding(OrderLogisticsInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderLogisticsInfoActivity_ViewBinding(final OrderLogisticsInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvLogisticsDetailsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_details_company, "field 'tvLogisticsDetailsCompany'", TextView.class);
    target.tvLogisticsDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistics_details_number, "field 'tvLogisticsDetailsNumber'", TextView.class);
    target.logistRecycler = Utils.findRequiredViewAsType(source, R.id.logistRecycler, "field 'logistRecycler'", RecyclerView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_right, "method 'onClick'");
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderLogisticsInfoActivity target = this.target;
    // Throws on a second call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogisticsDetailsCompany = null;
    target.tvLogisticsDetailsNumber = null;
    target.logistRecycler = null;
    target.llDetail = null;

    // Removing the listener drops the view's path back to the activity that the listener captures.
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}
