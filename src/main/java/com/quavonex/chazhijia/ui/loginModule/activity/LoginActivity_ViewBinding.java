/*
 * Wires LoginActivity's views for ButterKnife. The constructor looks up each view by id under a
 * root view and stores it in the activity's fields. It also attaches a debounced click listener
 * that forwards to the activity's single onClick(View), which must tell clicks apart by view id.
 * Each clickable view is also kept in a private field here so unbind can detach its listener.
 * unbind reverses the constructor and may be called only once per binding.
 */
package com.quavonex.chazhijia.ui.loginModule.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept apart from the activity's fields so their listeners can still be
   * removed after those fields are nulled.
   */
  private View tvLoginGetCodeView;

  private View ivRegShowPassView;

  private View tvLoginTypeView;

  private View tvLoginAccountRegView;

  private View tvLoginLandView;

  private View llWechatLoginView;

  private View rlTitleBarLeftView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception carrying the quoted description when the id
    // is absent or has another type. A layout edit that drops or retypes one of these views
    // therefore breaks binding at startup, not later.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_login_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_login_code, "field 'edCode'", EditText.class);
    // Views that are both a field and a click target are found once as a plain View and then cast,
    // so the same instance gets the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'tvGetCode'", TextView.class);
    tvLoginGetCodeView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick; every
    // listener in this binding forwards to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCodeLogin = Utils.findRequiredViewAsType(source, R.id.ll_code_login, "field 'llCodeLogin'", LinearLayout.class);
    target.edPass = Utils.findRequiredViewAsType(source, R.id.ed_pass_login_password, "field 'edPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_reg_show_pass, "field 'ivPassShow' and method 'onClick'");
    target.ivPassShow = Utils.castView(view, R.id.iv_reg_show_pass, "field 'ivPassShow'", ImageView.class);
    ivRegShowPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPwdLogin = Utils.findRequiredViewAsType(source, R.id.ll_pwd_login, "field 'llPwdLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onClick'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    tvLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_account_reg, "field 'tvLoginAccountReg' and method 'onClick'");
    target.tvLoginAccountReg = Utils.castView(view, R.id.tv_login_account_reg, "field 'tvLoginAccountReg'", TextView.class);
    tvLoginAccountRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_land, "field 'tvLoginLand' and method 'onClick'");
    target.tvLoginLand = Utils.castView(view, R.id.tv_login_land, "field 'tvLoginLand'", TextView.class);
    tvLoginLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_login, "field 'llWechatLogin' and method 'onClick'");
    target.llWechatLogin = Utils.castView(view, R.id.ll_wechat_login, "field 'llWechatLogin'", LinearLayout.class);
    llWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The title-bar left area has no activity field; it is found only to receive the click
    // listener and is reachable later only through rlTitleBarLeftView.
    view = Utils.findRequiredView(source, R.id.rl_title_bar_left, "method 'onClick'");
    rlTitleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and nulling target first makes a second unbind call throw instead of working on
    // cleared fields.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.edCode = null;
    target.tvGetCode = null;
    target.llCodeLogin = null;
    target.edPass = null;
    target.ivPassShow = null;
    target.llPwdLogin = null;
    target.tvLoginType = null;
    target.tvLoginAccountReg = null;
    target.tvLoginLand = null;
    target.llWechatLogin = null;
    target.llBottom = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // listener classes.
    tvLoginGetCodeView.setOnClickListener(null);
    tvLoginGetCodeView = null;
    ivRegShowPassView.setOnClickListener(null);
    ivRegShowPassView = null;
    tvLoginTypeView.setOnClickListener(null);
    tvLoginTypeView = null;
    tvLoginAccountRegView.setOnClickListener(null);
    tvLoginAccountRegView = null;
    tvLoginLandView.setOnClickListener(null);
    tvLoginLandView = null;
    llWechatLoginView.setOnClickListener(null);
    llWechatLoginView = null;
    rlTitleBarLeftView.setOnClickListener(null);
    rlTitleBarLeftView = null;
  }
}
