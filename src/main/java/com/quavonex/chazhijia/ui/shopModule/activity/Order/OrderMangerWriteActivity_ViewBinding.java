/*
 * Butter Knife binding for OrderMangerWriteActivity: the constructor finds each view by id in the
 * source view and assigns it to the activity's fields. Three of these views, the company field,
 * the confirm button and row three, also get click listeners that forward to the activity's
 * onClick. Those three are also kept in fields of their own, so unbind can detach their listeners
 * after it clears the activity's references.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class OrderMangerWriteActivity_ViewBinding implements Unbinder {
  private OrderMangerWriteActivity target;

  /**
   * Held only so that unbind can remove the listeners set below.
   */
  private View edExpressCompanyView;
  private View confirmView;
  private View linThreeView;

  @UiThread
  public OrderMangerWriteActivity_ViewBinding(OrderMangerWriteActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMangerWriteActivity_ViewBinding(final OrderMangerWriteActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvOldFreight = Utils.findRequiredViewAsType(source, R.id.tv_order_manger_write_old_freight, "field 'tvOldFreight'", TextView.class);
    target.edNewFreight = Utils.findRequiredViewAsType(source, R.id.ed_order_manger_write_new_freight, "field 'edNewFreight'", TextView.class);
    // For clickable views the lookup and the cast are split: findRequiredView throws when the id
    // is absent and castView throws when the type differs, and the message names both the field
    // and the onClick method for that error.
    view = Utils.findRequiredView(source, R.id.ed_order_manger_write_express_company, "field 'edEdpressCompany' and method 'onClick'");
    target.edEdpressCompany = Utils.castView(view, R.id.ed_order_manger_write_express_company, "field 'edEdpressCompany'", TextView.class);
    edExpressCompanyView = view;
    // DebouncingOnClickListener filters taps that come in quick succession, before it re-enables
    // itself; doClick passes on the clicked view, whose id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edExpressNo = Utils.findRequiredViewAsType(source, R.id.ed_order_manger_write_express_no, "field 'edExpressNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_manger_write_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_order_manger_write_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linOne = Utils.findRequiredViewAsType(source, R.id.lin_order_manger_write_one, "field 'linOne'", LinearLayout.class);
    target.linTwo = Utils.findRequiredViewAsType(source, R.id.lin_order_manger_write_two, "field 'linTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_order_manger_write_three, "field 'linThree' and method 'onClick'");
    target.linThree = Utils.castView(view, R.id.lin_order_manger_write_three, "field 'linThree'", LinearLayout.class);
    linThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linFour = Utils.findRequiredViewAsType(source, R.id.lin_order_manger_write_four, "field 'linFour'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMangerWriteActivity target = this.target;
    // Calling unbind twice throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOldFreight = null;
    target.edNewFreight = null;
    target.edEdpressCompany = null;
    target.edExpressNo = null;
    target.tvConfirm = null;
    target.linOne = null;
    target.linTwo = null;
    target.linThree = null;
    target.linFour = null;

    // The listeners are removed so these views no longer call into the released activity.
    edExpressCompanyView.setOnClickListener(null);
    edExpressCompanyView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    linThreeView.setOnClickListener(null);
    linThreeView = null;
  }
}
