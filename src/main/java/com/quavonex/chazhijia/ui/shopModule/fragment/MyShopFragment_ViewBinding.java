/*
 * Binds MyShopFragment's annotated fields and click method to the views under a root view. The
 * constructor finds nine TextViews by id and stores them into the fragment's fields. It also gives
 * each of thirteen clickable views a DebouncingOnClickListener that forwards the tapped view to
 * MyShopFragment.onClick. Those clickable views are kept in fields so that unbind can later detach
 * their listeners. unbind then drops every reference, and it may run only once after construction.
 */
package com.quavonex.chazhijia.ui.shopModule.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class MyShopFragment_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; unbind uses null as the marker that the bindings are
   * already cleared.
   */
  private MyShopFragment target;

  /**
   * Each clickable View is held only so unbind can remove its listener; the TextViews are not kept
   * here because they are cleared through the target's own fields.
   */
  private View viewOrderManger;

  private View viewShopManger;

  private View viewShopActivityManger;

  private View viewAfterSafeManger;

  private View viewShopTransactionData;

  private View viewOrderMangerState0Num;

  private View viewOrderMangerState1Num;

  private View viewShopMangerState0Num;

  private View viewShopMangerState1Num;

  private View viewShopActivityState0Num;

  private View viewShopActivityState1Num;

  private View viewAfterSaleState0Num;

  private View viewAfterSaleState1Num;

  /**
   * Must run on the UI thread. Utils.findRequiredView and findRequiredViewAsType throw if an id is
   * missing from source or has the wrong type, naming the field or method in the message, so a
   * layout without one of these ids fails here.
   */
  @UiThread
  public MyShopFragment_ViewBinding(final MyShopFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup before it is copied into its own field.
    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_transaction_price, "field 'tvPrice'", TextView.class);
    target.tvOrder1 = Utils.findRequiredViewAsType(source, R.id.tv_order_manger_state0_num, "field 'tvOrder1'", TextView.class);
    target.tvOrder2 = Utils.findRequiredViewAsType(source, R.id.tv_order_manger_state1_num, "field 'tvOrder2'", TextView.class);
    target.tvGoods1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_manger_state0_num, "field 'tvGoods1'", TextView.class);
    target.tvGoods2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_manger_state1_num, "field 'tvGoods2'", TextView.class);
    target.tvActivity1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_activity_state0_num, "field 'tvActivity1'", TextView.class);
    target.tvActivity2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_activity_state1_num, "field 'tvActivity2'", TextView.class);
    target.tvAfterSale1 = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_state0_num, "field 'tvAfterSale1'", TextView.class);
    target.tvAfterSale2 = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_state1_num, "field 'tvAfterSale2'", TextView.class);
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // click's re-enable has been posted back to the main thread, so a fast double tap opens at
    // most one screen.
    view = Utils.findRequiredView(source, R.id.lin_order_manger, "method 'onClick'");
    viewOrderManger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, so the fragment's switch on getId() sees the same id that
        // was looked up just above.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shop_manger, "method 'onClick'");
    viewShopManger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shop_activity_manger, "method 'onClick'");
    viewShopActivityManger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_after_safe_manger, "method 'onClick'");
    viewAfterSafeManger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shop_transaction_data, "method 'onClick'");
    viewShopTransactionData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The count rows share the same handler as the header rows; only their ids differ, and that is
    // what onClick checks.
    view = Utils.findRequiredView(source, R.id.lin_order_manger_state0_num, "method 'onClick'");
    viewOrderMangerState0Num = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_order_manger_state1_num, "method 'onClick'");
    viewOrderMangerState1Num = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shop_manger_state0_num, "method 'onClick'");
    viewShopMangerState0Num = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shop_manger_state1_num, "method 'onClick'");
    viewShopMangerState1Num = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shop_activity_state0_num, "method 'onClick'");
    viewShopActivityState0Num = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shop_activity_state1_num, "method 'onClick'");
    viewShopActivityState1Num = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_after_sale_state0_num, "method 'onClick'");
    viewAfterSaleState0Num = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_after_sale_state1_num, "method 'onClick'");
    viewAfterSaleState1Num = view;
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
    MyShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later call to unbind fails at the check above rather
    // than part-way through.
    this.target = null;

    // After this, fragment code that touches these TextViews, such as onResume or
    // getStoreIndexSuccess, would throw a NullPointerException, so it must not run once the views
    // are unbound.
    target.tvPrice = null;
    target.tvOrder1 = null;
    target.tvOrder2 = null;
    target.tvGoods1 = null;
    target.tvGoods2 = null;
    target.tvActivity1 = null;
    target.tvActivity2 = null;
    target.tvAfterSale1 = null;
    target.tvAfterSale2 = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the fragment and the view outlives this object in the hierarchy.
    viewOrderManger.setOnClickListener(null);
    viewOrderManger = null;
    viewShopManger.setOnClickListener(null);
    viewShopManger = null;
    viewShopActivityManger.setOnClickListener(null);
    viewShopActivityManger = null;
    viewAfterSafeManger.setOnClickListener(null);
    viewAfterSafeManger = null;
    viewShopTransactionData.setOnClickListener(null);
    viewShopTransactionData = null;
    viewOrderMangerState0Num.setOnClickListener(null);
    viewOrderMangerState0Num = null;
    viewOrderMangerState1Num.setOnClickListener(null);
    viewOrderMangerState1Num = null;
    viewShopMangerState0Num.setOnClickListener(null);
    viewShopMangerState0Num = null;
    viewShopMangerState1Num.setOnClickListener(null);
    viewShopMangerState1Num = null;
    viewShopActivityState0Num.setOnClickListener(null);
    viewShopActivityState0Num = null;
    viewShopActivityState1Num.setOnClickListener(null);
    viewShopActivityState1Num = null;
    viewAfterSaleState0Num.setOnClickListener(null);
    viewAfterSaleState0Num = null;
    viewAfterSaleState1Num.setOnClickListener(null);
    viewAfterSaleState1Num = null;
  }
}
