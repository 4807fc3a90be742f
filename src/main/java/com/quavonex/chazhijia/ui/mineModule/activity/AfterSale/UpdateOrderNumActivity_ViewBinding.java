/*
 * Connects UpdateOrderNumActivity to its layout. It looks up six required views, three EditTexts,
 * two TextViews and the voucher RecyclerView, and stores them in the activity's fields. The
 * carrier field, the update button and the title bar's right icon each get a debouncing listener
 * that forwards to the activity's onClick, which dispatches by id. Those three views are kept so
 * unbind() can remove the listeners after clearing the fields. A binding can be unbound only once.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.AfterSale;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class UpdateOrderNumActivity_ViewBinding implements Unbinder {
  private UpdateOrderNumActivity target;

  /**
   * The carrier field is an EditText that acts as a button, so its click opens the carrier wheel.
   */
  private View edSelLogisticsView;

  private View tvUpdateView;

  private View ivTitleBarRightView;

  @UiThread
  public UpdateOrderNumActivity_ViewBinding(UpdateOrderNumActivity target) {
    // Using the decor view lets the search reach the title bar's right icon outside the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateOrderNumActivity_ViewBinding(final UpdateOrderNumActivity target, View source) {
    this.target = target;

    View view;
    // If the view is missing, binding throws with this field-and-method description. castView then
    // checks that it is an EditText.
    view = Utils.findRequiredView(source, R.id.ed_update_order_num_select_logistics, "field 'edSelLogistics' and method 'onClick'");
    target.edSelLogistics = Utils.castView(view, R.id.ed_update_order_num_select_logistics, "field 'edSelLogistics'", EditText.class);
    edSelLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are stored but get no listener, so their references are not kept for unbind().
    target.edInLogistics = Utils.findRequiredViewAsType(source, R.id.ed_update_order_num_input_logistics, "field 'edInLogistics'", EditText.class);
    target.tvRemarkNum = Utils.findRequiredViewAsType(source, R.id.tv_update_order_num_reamrak_num, "field 'tvRemarkNum'", TextView.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_update_order_num_reamark, "field 'edRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_update_order_num_update, "field 'tvUpdate' and method 'onClick'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update_order_num_update, "field 'tvUpdate'", TextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recVoucher = Utils.findRequiredViewAsType(source, R.id.rec_update_order_num_voucher, "field 'recVoucher'", RecyclerView.class);
    // The title bar icon has no field in the activity, only the shared onClick handler.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_right, "method 'onClick'");
    ivTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateOrderNumActivity target = this.target;
    // A repeated unbind() throws, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSelLogistics = null;
    target.edInLogistics = null;
    target.tvRemarkNum = null;
    target.edRemark = null;
    target.tvUpdate = null;
    target.recVoucher = null;

    // Removing the listeners drops their captured reference to the activity, and the cleared
    // fields stop it from reaching the views.
    edSelLogisticsView.setOnClickListener(null);
    edSelLogisticsView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    ivTitleBarRightView.setOnClickListener(null);
    ivTitleBarRightView = null;
  }
}
