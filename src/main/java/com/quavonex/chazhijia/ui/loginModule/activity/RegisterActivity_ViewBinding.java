/*
 * Binds RegisterActivity's views for ButterKnife. The constructor resolves each view id under a
 * root view and sets the activity's fields. It also attaches a debounced click listener that
 * forwards to RegisterActivity.onClick, which switches on the view id. Every clickable view is
 * also kept here so unbind can detach its listener. unbind nulls the activity's fields and
 * listeners and may run only once.
 */
package com.quavonex.chazhijia.ui.loginModule.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the binding as already cleared.
   */
  private RegisterActivity target;

  private View edRegisterAddressView;

  private View tvRegisterGetCodeView;

  private View cbRegisterTipView;

  private View tvRegisterView;

  private View tvRegisterTip1View;

  private View tvRegisterTip2View;

  private View linRegisterAddressView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The address EditText is both a field and a click target, so tapping it opens the address
    // picker through onClick, just as the surrounding row does.
    view = Utils.findRequiredView(source, R.id.ed_register_address, "field 'edAddress' and method 'onClick'");
    target.edAddress = Utils.castView(view, R.id.ed_register_address, "field 'edAddress'", EditText.class);
    edRegisterAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fails with an exception quoting the description if the id is missing or the view is not an
    // EditText.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_register_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_register_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_register_get_code, "field 'tvGetCode'", TextView.class);
    tvRegisterGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox is bound as a click target so onClick can keep the register helper in step with
    // its checked state.
    view = Utils.findRequiredView(source, R.id.cb_register_tip, "field 'cbTip' and method 'onClick'");
    target.cbTip = Utils.castView(view, R.id.cb_register_tip, "field 'cbTip'", CheckBox.class);
    cbRegisterTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvReg' and method 'onClick'");
    target.tvReg = Utils.castView(view, R.id.tv_register, "field 'tvReg'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two agreement texts and the address row have no fields; they are found only to attach
    // listeners and are kept here solely for unbind.
    view = Utils.findRequiredView(source, R.id.tv_register_tip1, "method 'onClick'");
    tvRegisterTip1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_tip2, "method 'onClick'");
    tvRegisterTip2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_register_address, "method 'onClick'");
    linRegisterAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a repeated unbind throw before any field is touched.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edAddress = null;
    target.edPhone = null;
    target.edCode = null;
    target.tvGetCode = null;
    target.cbTip = null;
    target.tvReg = null;

    // Removing each listener drops the reference that the anonymous listener holds from the view
    // back to the activity.
    edRegisterAddressView.setOnClickListener(null);
    edRegisterAddressView = null;
    tvRegisterGetCodeView.setOnClickListener(null);
    tvRegisterGetCodeView = null;
    cbRegisterTipView.setOnClickListener(null);
    cbRegisterTipView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvRegisterTip1View.setOnClickListener(null);
    tvRegisterTip1View = null;
    tvRegisterTip2View.setOnClickListener(null);
    tvRegisterTip2View = null;
    linRegisterAddressView.setOnClickListener(null);
    linRegisterAddressView = null;
  }
}
