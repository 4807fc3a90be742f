/*
 * Binds SettingActivity's views: six go into the activity's fields, and seven clickable views are
 * wired to its onClick through debouncing listeners. The clickable views are kept here so unbind
 * can detach them. Construction has to succeed for every id before the activity uses the fields,
 * and unbind clears both the fields and the listeners, once.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings are already cleared.
   */
  private SettingActivity target;

  /**
   * Held only for unbind; agreement1 and agreement2 have no matching field in the activity.
   */
  private View tvUserSettingAboutUsView;
  private View tvUserSettingAgreement1View;
  private View tvUserSettingClearView;
  private View tvUserSettingVersionDescriptionView;
  private View tvUserSettingOutLandView;
  private View tvUserSettingAgreement2View;
  private View tvUserSettingCommonProblemView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window
   * rather than just the content layout.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view class throws IllegalStateException with the quoted description,
   * and binding stops at the first failure.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_user_setting_about_us, "field 'tvAboutUs' and method 'onClick'");
    target.tvAboutUs = Utils.castView(view, R.id.tv_user_setting_about_us, "field 'tvAboutUs'", TextView.class);
    tvUserSettingAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_setting_common_problem, "field 'tvCommonProblem' and method 'onClick'");
    target.tvCommonProblem = Utils.castView(view, R.id.tv_user_setting_common_problem, "field 'tvCommonProblem'", TextView.class);
    tvUserSettingCommonProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_setting_version_description, "field 'tvVerDes' and method 'onClick'");
    target.tvVerDes = Utils.castView(view, R.id.tv_user_setting_version_description, "field 'tvVerDes'", TextView.class);
    tvUserSettingVersionDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCacheNum is the only display-only view here; every other binding installs a listener.
    target.tvCacheNum = Utils.findRequiredViewAsType(source, R.id.tv_cache_num, "field 'tvCacheNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_setting_clear, "field 'tvClear' and method 'onClick'");
    // tvClear is cast to LinearLayout, so any other view class at this id fails the cast.
    target.tvClear = Utils.castView(view, R.id.tv_user_setting_clear, "field 'tvClear'", LinearLayout.class);
    tvUserSettingClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_setting_out_land, "field 'tvOutLand' and method 'onClick'");
    target.tvOutLand = Utils.castView(view, R.id.tv_user_setting_out_land, "field 'tvOutLand'", TextView.class);
    tvUserSettingOutLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two agreement views are click-only, so the activity can tell them apart only by the view
    // passed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_user_setting_agreement1, "method 'onClick'");
    tvUserSettingAgreement1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_setting_agreement2, "method 'onClick'");
    tvUserSettingAgreement2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws if called twice, since the first call sets target to null before doing anything else.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no references to its views; code that touches
    // them afterwards sees null.
    target.tvAboutUs = null;
    target.tvCommonProblem = null;
    target.tvVerDes = null;
    target.tvCacheNum = null;
    target.tvClear = null;
    target.tvOutLand = null;

    // Removing the listeners drops their captured reference to the activity from every view.
    tvUserSettingAboutUsView.setOnClickListener(null);
    tvUserSettingAboutUsView = null;
    tvUserSettingAgreement1View.setOnClickListener(null);
    tvUserSettingAgreement1View = null;
    tvUserSettingClearView.setOnClickListener(null);
    tvUserSettingClearView = null;
    tvUserSettingVersionDescriptionView.setOnClickListener(null);
    tvUserSettingVersionDescriptionView = null;
    tvUserSettingOutLandView.setOnClickListener(null);
    tvUserSettingOutLandView = null;
    tvUserSettingAgreement2View.setOnClickListener(null);
    tvUserSettingAgreement2View = null;
    tvUserSettingCommonProblemView.setOnClickListener(null);
    tvUserSettingCommonProblemView = null;
  }
}
