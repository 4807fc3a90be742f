/*
 * Binds the promotion screen's three editable fields, the address grid, the two price labels and
 * the pay button into fields of ShopPromotionActivity. Clicks on eight views are sent to the
 * activity's single onClick, which tells them apart by view id. Four of those views are also bound
 * fields. The other four are rows that only take clicks. Every click target is also kept in a
 * private field, so that unbind can remove its listener. The one-argument constructor searches the
 * activity window's decor view, and the two-argument constructor searches a given root. unbind
 * nulls the activity's fields first, then detaches and drops each listener. It throws if called a
 * second time.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class ShopPromotionActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which later calls check to detect a repeated
   * unbind.
   */
  private ShopPromotionActivity target;

  private View view7f090133;

  private View view7f090134;

  private View view7f090122;

  private View view7f0905fb;

  private View view7f09028d;

  private View view7f09028e;

  private View view7f090280;

  private View view7f0905db;

  public ShopPromotionActivity_ViewBinding(ShopPromotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopPromotionActivity_ViewBinding(final ShopPromotionActivity target, View source) {
    this.target = target;

    View view;
    // This one lookup serves both as the activity's field and as a click target. castView checks
    // that the view really is an EditText before assigning it.
    view = Utils.findRequiredView(source, R.id.ed_shop_promotion_entry_time, "field 'edEntryTime' and method 'onClick'");
    target.edEntryTime = Utils.castView(view, R.id.ed_shop_promotion_entry_time, "field 'edEntryTime'", EditText.class);
    view7f090133 = view;
    // Every listener here debounces and forwards the clicked view, so onClick can branch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_shop_promotion_expiration_time, "field 'edExpirationTime' and method 'onClick'");
    target.edExpirationTime = Utils.castView(view, R.id.ed_shop_promotion_expiration_time, "field 'edExpirationTime'", EditText.class);
    view7f090134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_promotion_day, "field 'edDay' and method 'onClick'");
    target.edDay = Utils.castView(view, R.id.ed_promotion_day, "field 'edDay'", EditText.class);
    view7f090122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are bound as fields only and get no click listener.
    target.recAddress = Utils.findRequiredViewAsType(source, R.id.rec_select_promotion_address, "field 'recAddress'", RecyclerView.class);
    target.tvDayPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_one_day_price, "field 'tvDayPrice'", TextView.class);
    target.tvTotalRricec = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price_total, "field 'tvTotalRricec'", TextView.class);
    // The pay button is both a field, which the activity hands to its button helper, and a click
    // target for paying.
    view = Utils.findRequiredView(source, R.id.tv_shop_promotion_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_shop_promotion_pay, "field 'tvPay'", TextView.class);
    view7f0905fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These rows are click targets only; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.lin_shop_promotion_entry_time, "method 'onClick'");
    view7f09028d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shop_promotion_expiration_time, "method 'onClick'");
    view7f09028e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_promotion_day, "method 'onClick'");
    view7f090280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promotion_tip, "method 'onClick'");
    view7f0905db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopPromotionActivity target = this.target;
    // The guard runs before any field is cleared, so a second call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edEntryTime = null;
    target.edExpirationTime = null;
    target.edDay = null;
    target.recAddress = null;
    target.tvDayPrice = null;
    target.tvTotalRricec = null;
    target.tvPay = null;

    // Every stored click target has its listener removed, so none can call back into the activity
    // after unbind.
    view7f090133.setOnClickListener(null);
    view7f090133 = null;
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
    view7f090122.setOnClickListener(null);
    view7f090122 = null;
    view7f0905fb.setOnClickListener(null);
    view7f0905fb = null;
    view7f09028d.setOnClickListener(null);
    view7f09028d = null;
    view7f09028e.setOnClickListener(null);
    view7f09028e = null;
    view7f090280.setOnClickListener(null);
    view7f090280 = null;
    view7f0905db.setOnClickListener(null);
    view7f0905db = null;
  }
}
