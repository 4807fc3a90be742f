/*
 * Connects ApplySuccessActivity to its layout. The tip text view is stored in the activity's tvTip
 * field. Three clickable views, the QQ icon and the look and back buttons, each get a debouncing
 * listener that forwards to the activity's onClick. Those views are kept so unbind() can detach
 * the listeners and clear the field, and a second unbind() call throws.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.AfterSale;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class ApplySuccessActivity_ViewBinding implements Unbinder {
  private ApplySuccessActivity target;

  private View ivTitleBarRightView;

  private View tvApplySuccessLookView;

  private View tvApplySuccessBackView;

  @UiThread
  public ApplySuccessActivity_ViewBinding(ApplySuccessActivity target) {
    // The decor view is the search root, so the title bar's right icon is found along with the
    // content views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySuccessActivity_ViewBinding(final ApplySuccessActivity target, View source) {
    this.target = target;

    View view;
    // The view must exist and be a TextView, otherwise binding throws instead of leaving tvTip
    // null.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_apply_success_tip, "field 'tvTip'", TextView.class);
    // This view gets only a click handler. The reference is kept just for unbind().
    view = Utils.findRequiredView(source, R.id.iv_title_bar_right, "method 'onClick'");
    ivTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_success_look, "method 'onClick'");
    tvApplySuccessLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_success_back, "method 'onClick'");
    tvApplySuccessBackView = view;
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
    ApplySuccessActivity target = this.target;
    // Guards against double unbinding. target is null only after an earlier unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;

    // Detaching each listener breaks the view-to-activity reference held by the anonymous
    // listener.
    ivTitleBarRightView.setOnClickListener(null);
    ivTitleBarRightView = null;
    tvApplySuccessLookView.setOnClickListener(null);
    tvApplySuccessLookView = null;
    tvApplySuccessBackView.setOnClickListener(null);
    tvApplySuccessBackView = null;
  }
}
