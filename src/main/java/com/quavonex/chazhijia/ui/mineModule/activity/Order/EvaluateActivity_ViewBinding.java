/*
 * Wires EvaluateActivity's list and confirm button for ButterKnife: the constructor looks both up
 * under a root view and hooks the button to onClick, and unbind reverses each step.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  private View view7f090634;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.recEvalutae = Utils.findRequiredViewAsType(source, R.id.rec_to_evalutae, "field 'recEvalutae'", RecyclerView.class);
    // The required lookup throws if the id is absent; the view is kept in view7f090634 so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_to_evaluate_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_to_evaluate_confirm, "field 'tvConfirm'", TextView.class);
    view7f090634 = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly before forwarding
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recEvalutae = null;
    target.tvConfirm = null;

    view7f090634.setOnClickListener(null);
    view7f090634 = null;
  }
}
