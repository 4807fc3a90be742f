/*
 * Connects ResetPassActivity's fields to views found under a root view and sends clicks on the
 * show-password icon, the reset button and the get-code button to the activity's onClick. The
 * three clickable views are also held in their own fields, so unbind can clear the activity's
 * fields first and still detach each listener afterwards.
 */
package com.quavonex.chazhijia.ui.loginModule.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.widget.EditViewDrawable;

public class ResetPassActivity_ViewBinding implements Unbinder {
  private ResetPassActivity target;

  private View view7f09020a;

  private View view7f0905e5;

  private View view7f0905e6;

  public ResetPassActivity_ViewBinding(ResetPassActivity target) {
    // The one-argument form uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPassActivity_ViewBinding(final ResetPassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_reset_pass_show, "field 'ivPassShow' and method 'onClick'");
    target.ivPassShow = Utils.castView(view, R.id.iv_reset_pass_show, "field 'ivPassShow'", ImageView.class);
    view7f09020a = view;
    // Clicks go through ButterKnife's DebouncingOnClickListener before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_pass, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset_pass, "field 'tvReset'", TextView.class);
    view7f0905e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_pass_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_reset_pass_get_code, "field 'tvGetCode'", TextView.class);
    view7f0905e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three input fields get no click listener, so they are looked up and cast in one step.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_reset_pass_phone, "field 'edPhone'", EditViewDrawable.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_reset_pass_code, "field 'edCode'", EditText.class);
    target.edPass = Utils.findRequiredViewAsType(source, R.id.ed_reset_pass_password, "field 'edPass'", EditText.class);
  }

  @Override
  public void unbind() {
    ResetPassActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPassShow = null;
    target.tvReset = null;
    target.tvGetCode = null;
    target.edPhone = null;
    target.edCode = null;
    target.edPass = null;

    // Detaching the listeners drops the views' references to the activity through the click
    // handlers.
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
    view7f0905e5.setOnClickListener(null);
    view7f0905e5 = null;
    view7f0905e6.setOnClickListener(null);
    view7f0905e6 = null;
  }
}
