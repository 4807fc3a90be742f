/*
 * Connects a WithdrawalActivity to its layout. The constructor stores three required views in the
 * activity's fields and gives four views debouncing click listeners that forward to the activity's
 * onClick; the confirm view is both a field and a click target. The clickable views are also kept
 * here so that unbind can remove their listeners. unbind can run only once, and after it the
 * activity's view fields are null.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.MyWallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View viewConfirm;

  private View viewTitleBarRight;

  private View viewAlipayAccount;

  private View viewAllBtn;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Searches from the decor view, so setContentView must already have run, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is missing or the
    // view has another type.
    target.tvAplipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_alipay_account, "field 'tvAplipayAccount'", TextView.class);
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_withdrawal_money, "field 'edMoney'", TextView.class);
    // The confirm view is found once and then cast separately, so the same object serves as
    // tvConfirm and as the listener holder.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_withdrawal_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    // Debouncing drops repeat taps that arrive before the current click has been handled, which
    // keeps a double tap from sending two withdrawals through onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "method 'onClick'");
    viewTitleBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_withdrawal_alipay_account, "method 'onClick'");
    viewAlipayAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_withdrawal_all_bt, "method 'onClick'");
    viewAllBtn = view;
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
    WithdrawalActivity target = this.target;
    // Throws on a second call; clearing target first makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAplipayAccount = null;
    target.edMoney = null;
    target.tvConfirm = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
    viewAlipayAccount.setOnClickListener(null);
    viewAlipayAccount = null;
    viewAllBtn.setOnClickListener(null);
    viewAllBtn = null;
  }
}
