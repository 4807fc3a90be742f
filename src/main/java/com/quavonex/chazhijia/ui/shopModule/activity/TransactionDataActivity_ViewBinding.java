/*
 * Connects TransactionDataActivity's @BindView fields and @OnClick handler to the views of its
 * layout, and undoes that in unbind. The one-argument constructor searches the window's decor
 * view, and the other searches any given root. Each lookup fails with the quoted field name if a
 * required view is missing or is not a TextView. After unbind, every bound field of the activity
 * is null and the label no longer reacts to clicks.
 */
package com.quavonex.chazhijia.ui.shopModule.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class TransactionDataActivity_ViewBinding implements Unbinder {
  private TransactionDataActivity target;

  private View view7f09063f;

  public TransactionDataActivity_ViewBinding(TransactionDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransactionDataActivity_ViewBinding(final TransactionDataActivity target, View source) {
    this.target = target;

    View view;
    // The time label is looked up once as a plain view, so it can be cast into tvTime and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_transaction_data_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_transaction_data_time, "field 'tvTime'", TextView.class);
    view7f09063f = view;
    // Debounced clicks are forwarded to the activity's onClick, which opens the month picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTurniver = Utils.findRequiredViewAsType(source, R.id.tv_transaction_data_turniver, "field 'tvTurniver'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_transaction_data_stat1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_transaction_data_stat2, "field 'tvPrice2'", TextView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_transaction_data_stat3, "field 'tvPrice3'", TextView.class);
    target.tvPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_transaction_data_stat4, "field 'tvPrice4'", TextView.class);
    target.tvPrice5 = Utils.findRequiredViewAsType(source, R.id.tv_transaction_data_stat5, "field 'tvPrice5'", TextView.class);
    target.tvPrice6 = Utils.findRequiredViewAsType(source, R.id.tv_transaction_data_stat6, "field 'tvPrice6'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionDataActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTurniver = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvPrice3 = null;
    target.tvPrice4 = null;
    target.tvPrice5 = null;
    target.tvPrice6 = null;

    // The anonymous listener holds the activity, so removing it drops that reference from the
    // label view.
    view7f09063f.setOnClickListener(null);
    view7f09063f = null;
  }
}
