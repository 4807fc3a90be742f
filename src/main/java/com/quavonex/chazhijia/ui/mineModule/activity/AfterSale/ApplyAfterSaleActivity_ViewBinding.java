/*
 * Connects ApplyAfterSaleActivity to its layout. It finds each required view under the given root,
 * stores the typed ones in the activity's fields, and routes taps on four views to the activity's
 * single onClick, which tells them apart by view id. It keeps each clickable view so that unbind()
 * can detach its listener. unbind() then clears the activity's fields and may run only once per
 * binding.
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

public class ApplyAfterSaleActivity_ViewBinding implements Unbinder {
  private ApplyAfterSaleActivity target;

  /**
   * Kept only so unbind() can remove the click listener. The activity has no field for the two
   * listener-only views.
   */
  private View edTypeView;

  private View tvApplyAsSumbitView;

  private View ivTitleBarRightView;

  private View linApplyAsTypeView;

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(ApplyAfterSaleActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window, title bar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(final ApplyAfterSaleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ed_apply_as_type, "field 'edType' and method 'onClick'");
    target.edType = Utils.castView(view, R.id.ed_apply_as_type, "field 'edType'", EditText.class);
    edTypeView = view;
    // A debouncing listener ignores a repeat tap that arrives before it re-enables, so one tap
    // leads to one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edProblem = Utils.findRequiredViewAsType(source, R.id.ed_apply_as_problem, "field 'edProblem'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_apply_as_name, "field 'edName'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_apply_as_phone, "field 'edPhone'", EditText.class);
    target.tvProblemNum = Utils.findRequiredViewAsType(source, R.id.tv_apply_as_problem_num, "field 'tvProblemNum'", TextView.class);
    target.recVoucher = Utils.findRequiredViewAsType(source, R.id.rec_apply_as_voucher, "field 'recVoucher'", RecyclerView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_apply_as_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_as_sumbit, "field 'tvSumbit' and method 'onClick'");
    target.tvSumbit = Utils.castView(view, R.id.tv_apply_as_sumbit, "field 'tvSumbit'", TextView.class);
    tvApplyAsSumbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is bound here. The activity holds no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_right, "method 'onClick'");
    ivTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_apply_as_type, "method 'onClick'");
    linApplyAsTypeView = view;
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
    ApplyAfterSaleActivity target = this.target;
    // A second unbind() fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edType = null;
    target.edProblem = null;
    target.edName = null;
    target.edPhone = null;
    target.tvProblemNum = null;
    target.recVoucher = null;
    target.tvTip = null;
    target.tvSumbit = null;

    // Clears the listeners so the views no longer hold the anonymous listeners, and through them
    // the activity.
    edTypeView.setOnClickListener(null);
    edTypeView = null;
    tvApplyAsSumbitView.setOnClickListener(null);
    tvApplyAsSumbitView = null;
    ivTitleBarRightView.setOnClickListener(null);
    ivTitleBarRightView = null;
    linApplyAsTypeView.setOnClickListener(null);
    linApplyAsTypeView = null;
  }
}
