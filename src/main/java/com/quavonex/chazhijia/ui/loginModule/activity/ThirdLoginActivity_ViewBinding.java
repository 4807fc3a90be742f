/*
 * Binds the ThirdLoginActivity layout to the activity's fields and sends clicks from eight of
 * those views to one onViewClicked method. The constructor looks up each view by resource id and
 * casts it to the declared widget type before storing it in the target. For each clickable view it
 * also keeps its own reference, so unbind can later remove the listener. llRegBind is bound but
 * gets no listener. unbind reverses everything and may run only once per binding.
 */
package com.quavonex.chazhijia.ui.loginModule.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class ThirdLoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and a later unbind call
   * treats that null as "already cleared".
   */
  private ThirdLoginActivity target;

  /**
   * References to the clickable views, kept here as well as in the target fields. unbind clears
   * the target fields first and still needs these references to detach each listener.
   */
  private View tvRegisterGetCodeView;
  private View edRegisterAddressView;
  private View linRegisterAddressView;
  private View cbRegisterTipView;
  private View tvRegisterTip1View;
  private View tvRegisterTip2View;
  private View tvRegisterView;
  private View tvChangeTypeView;

  /**
   * Searches the window's decor view, so the activity's content must already be set. Otherwise the
   * required lookups below find nothing and throw.
   */
  public ThirdLoginActivity_ViewBinding(ThirdLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThirdLoginActivity_ViewBinding(final ThirdLoginActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView. The quoted description names the
    // field in that error.
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
    target.edRegisterPhone = Utils.findRequiredViewAsType(source, R.id.ed_register_phone, "field 'edRegisterPhone'", EditText.class);
    target.edRegisterCode = Utils.findRequiredViewAsType(source, R.id.ed_register_code, "field 'edRegisterCode'", EditText.class);
    View view;
    // The lookup and the cast are done in two steps. That way the same View object can be stored
    // as the field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_register_get_code, "field 'tvRegisterGetCode' and method 'onViewClicked'");
    target.tvRegisterGetCode = Utils.castView(view, R.id.tv_register_get_code, "field 'tvRegisterGetCode'", TextView.class);
    tvRegisterGetCodeView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. All eight listeners call the same
    // target.onViewClicked, which gets only the clicked view p0 to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address EditText is clickable as well as editable, so a tap on it reaches onViewClicked
    // too.
    view = Utils.findRequiredView(source, R.id.ed_register_address, "field 'edRegisterAddress' and method 'onViewClicked'");
    target.edRegisterAddress = Utils.castView(view, R.id.ed_register_address, "field 'edRegisterAddress'", EditText.class);
    edRegisterAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_register_address, "field 'linRegisterAddress' and method 'onViewClicked'");
    target.linRegisterAddress = Utils.castView(view, R.id.lin_register_address, "field 'linRegisterAddress'", LinearLayout.class);
    linRegisterAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_register_tip, "field 'cbRegisterTip' and method 'onViewClicked'");
    target.cbRegisterTip = Utils.castView(view, R.id.cb_register_tip, "field 'cbRegisterTip'", CheckBox.class);
    cbRegisterTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_tip1, "field 'tvRegisterTip1' and method 'onViewClicked'");
    target.tvRegisterTip1 = Utils.castView(view, R.id.tv_register_tip1, "field 'tvRegisterTip1'", TextView.class);
    tvRegisterTip1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_tip2, "field 'tvRegisterTip2' and method 'onViewClicked'");
    target.tvRegisterTip2 = Utils.castView(view, R.id.tv_register_tip2, "field 'tvRegisterTip2'", TextView.class);
    tvRegisterTip2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_type, "field 'tvChangeType' and method 'onViewClicked'");
    target.tvChangeType = Utils.castView(view, R.id.tv_change_type, "field 'tvChangeType'", TextView.class);
    tvChangeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so it has no matching reference field and unbind only nulls it on
    // the target.
    target.llRegBind = Utils.findRequiredViewAsType(source, R.id.ll_reg_bind, "field 'llRegBind'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first, so the fields can still be cleared after this.target is set to
    // null.
    ThirdLoginActivity target = this.target;
    // A second unbind call fails here instead of dereferencing null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginTitle = null;
    target.edRegisterPhone = null;
    target.edRegisterCode = null;
    target.tvRegisterGetCode = null;
    target.edRegisterAddress = null;
    target.linRegisterAddress = null;
    target.cbRegisterTip = null;
    target.tvRegisterTip1 = null;
    target.tvRegisterTip2 = null;
    target.tvRegister = null;
    target.tvChangeType = null;
    target.llRegBind = null;

    // Each anonymous listener holds the final target. Detaching the listeners stops the views from
    // keeping the activity reachable after unbind.
    tvRegisterGetCodeView.setOnClickListener(null);
    tvRegisterGetCodeView = null;
    edRegisterAddressView.setOnClickListener(null);
    edRegisterAddressView = null;
    linRegisterAddressView.setOnClickListener(null);
    linRegisterAddressView = null;
    cbRegisterTipView.setOnClickListener(null);
    cbRegisterTipView = null;
    tvRegisterTip1View.setOnClickListener(null);
    tvRegisterTip1View = null;
    tvRegisterTip2View.setOnClickListener(null);
    tvRegisterTip2View = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvChangeTypeView.setOnClickListener(null);
    tvChangeTypeView = null;
  }
}
