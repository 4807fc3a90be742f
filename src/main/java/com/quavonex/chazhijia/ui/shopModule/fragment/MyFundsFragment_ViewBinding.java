/*
 * Connects MyFundsFragment to its layout. The constructor looks up five required views by id and
 * stores them in the fragment's fields. It also sends clicks on the more-details view to the
 * fragment's onClick through a debouncing listener. unbind undoes this a single time by clearing
 * those fields and the listener.
 */
package com.quavonex.chazhijia.ui.shopModule.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyFundsFragment_ViewBinding implements Unbinder {
  private MyFundsFragment target;

  private View view2131297638;

  public MyFundsFragment_ViewBinding(final MyFundsFragment target, View source) {
    this.target = target;

    View view;
    target.recFunds = Utils.findRequiredViewAsType(source, R.id.rec_my_funds_details, "field 'recFunds'", RecyclerView.class);
    target.tvAvaiBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_funds_available_balance, "field 'tvAvaiBalance'", TextView.class);
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.tv_my_funds_expenditure, "field 'tvExpenditure'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_my_funds_income, "field 'tvIncome'", TextView.class);
    target.smMyfunds = Utils.findRequiredViewAsType(source, R.id.sm_my_funds, "field 'smMyfunds'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_my_funds_more_details, "method 'onClick'");
    // Kept so unbind can later detach the click listener from the same view.
    view2131297638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click on this view goes to the fragment's onClick, which starts the amount details
        // screen.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFundsFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recFunds = null;
    target.tvAvaiBalance = null;
    target.tvExpenditure = null;
    target.tvIncome = null;
    target.smMyfunds = null;

    // Removing the listener stops the view from calling back into a fragment whose fields are now
    // null.
    view2131297638.setOnClickListener(null);
    view2131297638 = null;
  }
}
