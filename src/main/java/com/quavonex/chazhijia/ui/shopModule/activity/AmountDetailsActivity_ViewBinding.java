/*
 * Connects AmountDetailsActivity's @BindView fields and @OnClick handler to the views of its
 * layout, and undoes that in unbind. The one-argument constructor searches the window's decor
 * view, and the other searches any given root. A lookup fails with the quoted field name if a
 * required view is missing or of another type. unbind may be called at most once.
 */
package com.quavonex.chazhijia.ui.shopModule.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AmountDetailsActivity_ViewBinding implements Unbinder {
  private AmountDetailsActivity target;

  private View view7f09049a;

  public AmountDetailsActivity_ViewBinding(AmountDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AmountDetailsActivity_ViewBinding(final AmountDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_amount_details_data_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_amount_details_data_time, "field 'tvTime'", TextView.class);
    // The clicked view is kept so unbind can remove its listener.
    view7f09049a = view;
    // Clicks are debounced before they reach the activity's onClick, which opens the month picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_amout_details_income, "field 'tvIncome'", TextView.class);
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_tv_amout_details_expenditure, "field 'tvExpenditure'", TextView.class);
    target.recAmout = Utils.findRequiredViewAsType(source, R.id.rec_amout_details, "field 'recAmout'", RecyclerView.class);
    target.smAmout = Utils.findRequiredViewAsType(source, R.id.smar_amout_details, "field 'smAmout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AmountDetailsActivity target = this.target;
    // A second unbind throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvIncome = null;
    target.tvExpenditure = null;
    target.recAmout = null;
    target.smAmout = null;

    view7f09049a.setOnClickListener(null);
    view7f09049a = null;
  }
}
