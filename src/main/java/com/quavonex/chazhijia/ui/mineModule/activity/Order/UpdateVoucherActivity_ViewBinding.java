/*
 * Binds UpdateVoucherActivity's grid and both buttons for ButterKnife, routing each button's
 * clicks to the activity's onClick, and undoes all of it in unbind.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class UpdateVoucherActivity_ViewBinding implements Unbinder {
  private UpdateVoucherActivity target;

  private View view7f090647;

  private View view7f090648;

  public UpdateVoucherActivity_ViewBinding(UpdateVoucherActivity target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateVoucherActivity_ViewBinding(final UpdateVoucherActivity target, View source) {
    this.target = target;

    View view;
    target.recVoucher = Utils.findRequiredViewAsType(source, R.id.rec_update_voucher, "field 'recVoucher'", RecyclerView.class);
    // The required lookup throws if the id is absent; the submit button is both stored on the
    // activity and kept in view7f090647 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_update_voucher_now, "field 'tvUpdate' and method 'onClick'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update_voucher_now, "field 'tvUpdate'", TextView.class);
    view7f090647 = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly before forwarding
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The wait button gets no field on the activity, only a listener, and is kept in view7f090648
    // so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_update_voucher_wait, "method 'onClick'");
    view7f090648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateVoucherActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recVoucher = null;
    target.tvUpdate = null;

    // Both listeners are detached so the views stop calling into the released activity.
    view7f090647.setOnClickListener(null);
    view7f090647 = null;
    view7f090648.setOnClickListener(null);
    view7f090648 = null;
  }
}
