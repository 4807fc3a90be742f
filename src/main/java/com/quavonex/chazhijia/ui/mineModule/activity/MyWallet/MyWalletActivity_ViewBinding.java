/*
 * Connects a MyWalletActivity to its layout. The constructor looks up four required views and
 * stores them in the activity's fields, then gives three more views debouncing click listeners
 * that all forward to the activity's single onClick. The three clickable views are also kept in
 * this object's own fields so that unbind can detach their listeners later. unbind runs at most
 * once after construction, clearing both the activity's view fields and the stored views.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.MyWallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View viewMoreDetails;

  private View viewTitleBarRight;

  private View viewTip;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error if the id is absent under source or the view has the
    // wrong type; the quoted text names the field in that message.
    target.recFunds = Utils.findRequiredViewAsType(source, R.id.rec_my_wallt_details, "field 'recFunds'", RecyclerView.class);
    target.tvAvaiBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_wallt_available_balance, "field 'tvAvaiBalance'", TextView.class);
    target.tvFrozenBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_wallt_frozen_balance, "field 'tvFrozenBalance'", TextView.class);
    target.smWallet = Utils.findRequiredViewAsType(source, R.id.sm_my_wallet, "field 'smWallet'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_my_wallt_more_details, "method 'onClick'");
    viewMoreDetails = view;
    // A debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once.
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
    view = Utils.findRequiredView(source, R.id.tv_my_wallet_tip, "method 'onClick'");
    viewTip = view;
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
    MyWalletActivity target = this.target;
    // A second unbind throws here, before any of the fields below, which are already null by then,
    // would be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recFunds = null;
    target.tvAvaiBalance = null;
    target.tvFrozenBalance = null;
    target.smWallet = null;

    // Removing the listeners stops the views from calling back into an activity whose view fields
    // are now null.
    viewMoreDetails.setOnClickListener(null);
    viewMoreDetails = null;
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
    viewTip.setOnClickListener(null);
    viewTip = null;
  }
}
