/*
 * Connects AfterSaleRemarkActivity's fields to its layout views and sends clicks on the
 * add-address, edit and confirm views to the activity's onClick. The constructor looks up every id
 * under a root view and keeps the three clickable views. After clearing the activity's fields,
 * unbind uses those kept views to detach their listeners. unbind works once per instance.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.AfterSale;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class AfterSaleRemarkActivity_ViewBinding implements Unbinder {
  private AfterSaleRemarkActivity target;

  /**
   * The three clickable views, held only so unbind can remove their listeners.
   */
  private View view7f090617;

  private View view7f090615;

  private View view7f090618;

  @UiThread
  public AfterSaleRemarkActivity_ViewBinding(AfterSaleRemarkActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleRemarkActivity_ViewBinding(final AfterSaleRemarkActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class makes the required lookup throw, naming the field from
    // the quoted text.
    target.linAddress = Utils.findRequiredViewAsType(source, R.id.lin_store_as_add_address, "field 'linAddress'", LinearLayout.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_store_as_remark, "field 'edRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_store_as_add_address, "field 'tvAddAddress' and method 'onClick'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_store_as_add_address, "field 'tvAddAddress'", TextView.class);
    view7f090615 = view;
    // The debounced listener ignores rapid repeat taps and forwards the view to onClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    target.linInfo = Utils.findRequiredViewAsType(source, R.id.lin_store_as_info, "field 'linInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_store_as_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_store_as_edit, "field 'tvEdit'", TextView.class);
    view7f090618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_store_as_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_store_as_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_as_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_as_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_store_as_confirm, "field 'tvConfirm'", TextView.class);
    view7f090617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoAddree = Utils.findRequiredViewAsType(source, R.id.tv_store_as_no_address, "field 'tvNoAddree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleRemarkActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linAddress = null;
    target.edRemark = null;
    target.tvAddAddress = null;
    target.linInfo = null;
    target.tvEdit = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvConfirm = null;
    target.tvNoAddree = null;

    // Detaching each listener drops the reference to the activity that the listener captured; each
    // field is nulled afterward.
    view7f090615.setOnClickListener(null);
    view7f090615 = null;
    view7f090618.setOnClickListener(null);
    view7f090618 = null;
    view7f090617.setOnClickListener(null);
    view7f090617 = null;
  }
}
