/*
 * Binds EditAddressActivity's views and click handlers to a layout in the ButterKnife manner. The
 * constructor finds each view by id under the source root and writes it into the activity's field.
 * For the area, confirm and delete views, it also installs a debouncing click listener that
 * forwards to the activity's onClick, and it keeps these three views so the listeners can be
 * removed later. unbind clears the activity's fields and the listeners and can run only once.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View edAreaListenedView;
  private View tvConfirmListenedView;
  private View tvDelListenedView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // With no root given, the activity window's decor view is searched, so every id must be
    // present in the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes the lookup fail, with the quoted field
    // description in the error.
    target.linDef = Utils.findRequiredViewAsType(source, R.id.lin_address_def, "field 'linDef'", LinearLayout.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_return_address_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_return_address_phone, "field 'edPhone'", EditText.class);
    // These views are both fields and click targets, so the plain lookup and the typed cast are
    // done separately and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ed_return_address_area, "field 'edArea' and method 'onClick'");
    target.edArea = Utils.castView(view, R.id.ed_return_address_area, "field 'edArea'", EditText.class);
    edAreaListenedView = view;
    // The debouncing listener ignores repeat taps that come in quick succession, so a double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edDetails = Utils.findRequiredViewAsType(source, R.id.ed_return_address_details, "field 'edDetails'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_return_address_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_return_address_phone, "field 'tvPhone'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_return_address_area, "field 'tvArea'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_return_address_details, "field 'tvDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_return_address_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_return_address_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_address_del, "field 'tvDel'", TextView.class);
    tvDelListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbDef = Utils.findRequiredViewAsType(source, R.id.cb_address_def, "field 'cbDef'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind finds target already null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this binder's references to the activity's views.
    target.linDef = null;
    target.edName = null;
    target.edPhone = null;
    target.edArea = null;
    target.edDetails = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvArea = null;
    target.tvDetails = null;
    target.tvConfirm = null;
    target.tvDel = null;
    target.cbDef = null;

    // The listeners are removed so these views can no longer call onClick on the activity after
    // unbinding.
    edAreaListenedView.setOnClickListener(null);
    edAreaListenedView = null;
    tvConfirmListenedView.setOnClickListener(null);
    tvConfirmListenedView = null;
    tvDelListenedView.setOnClickListener(null);
    tvDelListenedView = null;
  }
}
