/*
 * The constructor finds each view of the payment layout by id and writes it into PayActivity's
 * fields, failing at once if a required id is missing. It then gives each clickable view a
 * debounced listener that forwards to onViewClicked. unbind clears those fields and listeners and
 * may run only once.
 */
package com.quavonex.chazhijia.ui.homeModule.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

/**
 * Binder for the payment screen: the amount, countdown and pay-method rows, with every row, check
 * box, the copy and the submit button wired to onViewClicked.
 */
public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets unbind reject a second call.
   */
  private PayActivity target;

  /**
   * Kept so that unbind detaches exactly the listeners set in the constructor.
   */
  private View[] clickViews;

  public PayActivity_ViewBinding(PayActivity target) {
    // The decor view is the search root, so the content view must be set before this binding is
    // made.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted description when the id is absent or the view
    // is of another type, so a layout change shows up at bind time and not at first use.
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay_sumbit, "field 'tvPay' and method 'onViewClicked'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_title, "field 'tvPayTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvWalletPrice = Utils.findRequiredViewAsType(source, R.id.tv_wallet_price, "field 'tvWalletPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.cbWallet = Utils.findRequiredViewAsType(source, R.id.cb_wallet, "field 'cbWallet' and method 'onViewClicked'", CheckBox.class);
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat' and method 'onViewClicked'", CheckBox.class);
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onViewClicked'", CheckBox.class);
    target.cbOffline = Utils.findRequiredViewAsType(source, R.id.cb_offline, "field 'cbOffline' and method 'onViewClicked'", CheckBox.class);
    target.tvAccname = Utils.findRequiredViewAsType(source, R.id.tv_accname, "field 'tvAccname'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tvBankNo'", TextView.class);
    target.llWallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'llWallet' and method 'onViewClicked'", LinearLayout.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'", LinearLayout.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'", LinearLayout.class);
    target.llOffline = Utils.findRequiredViewAsType(source, R.id.ll_offline, "field 'llOffline' and method 'onViewClicked'", LinearLayout.class);
    target.llOfflineInfo = Utils.findRequiredViewAsType(source, R.id.ll_offline_info, "field 'llOfflineInfo'", LinearLayout.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tvOffline'", TextView.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);

    // tv_pay_copy has no field and is found here only for its click; the order of this array does
    // not matter, because each view forwards to the same handler.
    clickViews = new View[]{target.cbWallet, target.cbAlipay, target.cbOffline,
        Utils.findRequiredView(source, R.id.tv_pay_copy, "method 'onViewClicked'"), target.tvPay, target.llWallet,
        target.cbWechat, target.llOffline, target.llAlipay, target.llWechat};
    for (View view : clickViews) {
      // The debouncing listener suppresses repeated clicks in quick succession, which guards, for
      // example, against a double tap on the submit button starting two payments.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // p0 is the clicked view itself, so one handler serves all ten views.
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a nested call to unbind also hits the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.tvPay = null;
    target.scrollView = null;
    target.tvPayTitle = null;
    target.tvPrice = null;
    target.tvWalletPrice = null;
    target.tvTime = null;
    target.cbWallet = null;
    target.cbWechat = null;
    target.cbAlipay = null;
    target.cbOffline = null;
    target.tvAccname = null;
    target.tvBankName = null;
    target.tvBankNo = null;
    target.llWallet = null;
    target.llWechat = null;
    target.llAlipay = null;
    target.llOffline = null;
    target.llOfflineInfo = null;
    target.tvWechat = null;
    target.tvAlipay = null;
    target.tvOffline = null;
    target.tvWallet = null;

    // The listeners are removed so the views no longer call into the target after unbind.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Dropped so that this binding no longer holds the views.
    clickViews = null;
  }
}
