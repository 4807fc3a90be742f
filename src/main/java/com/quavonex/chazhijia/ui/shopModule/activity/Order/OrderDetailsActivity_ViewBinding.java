/*
 * Binds about forty display fields of OrderDetailsActivity to views found under one root and wires
 * six clickable views to the activity's single onClick. Every lookup is required and they run in a
 * fixed order, so a missing or wrongly typed view stops the binding at that point and leaves the
 * later fields unset. Five of the clickable views are also stored as fields, while the
 * logistics-copy view only gets a listener. unbind reverses all of this: it nulls the fields,
 * detaches the listeners and can succeed only once per binding.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * Each viewXXXX field holds one view that was given a click listener, so unbind can detach
   * exactly those six; nothing else in this class reads them.
   */
  private View view7f0905a4;

  private View view7f09050e;

  private View view7f09050f;

  private View view7f090272;

  private View view7f09058d;

  private View view7f090598;

  /**
   * Searches from the window's decor view, so the content layout must be set before this runs.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it; each listener keeps
   * calling onClick on that activity until unbind detaches it.
   */
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Scratch reference for each view that needs both a field and a listener, so one lookup result
    // is cast, stored and wired.
    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'tvTip'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvAddress'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvSumbitTime = Utils.findRequiredViewAsType(source, R.id.tv_order_sumbit_time, "field 'tvSumbitTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'tvPayType'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rec_order_list, "field 'mRecycler'", RecyclerView.class);
    // The description names both the field and the method, so a failure message points to both
    // uses of tv_order_no_copy.
    view = Utils.findRequiredView(source, R.id.tv_order_no_copy, "field 'tvCopy' and method 'onClick'");
    // castView checks the type of the view already found instead of searching again; a view that
    // is not a TextView fails here.
    target.tvCopy = Utils.castView(view, R.id.tv_order_no_copy, "field 'tvCopy'", TextView.class);
    // Stored before the listener is set, so unbind later detaches the same view that tvCopy holds.
    view7f0905a4 = view;
    // All six listeners forward to the same target.onClick, so any per-view behaviour has to come
    // from inspecting p0 there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTipImg = Utils.findRequiredViewAsType(source, R.id.iv_order_tip_img, "field 'ivTipImg'", ImageView.class);
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel_time, "field 'tvCancelTime'", TextView.class);
    target.scMain = Utils.findRequiredViewAsType(source, R.id.sc_order_main, "field 'scMain'", ScrollView.class);
    // tvBt1 and tvBt2 are separate views with separate listeners, yet both end in the same onClick
    // call.
    view = Utils.findRequiredView(source, R.id.tv_item_order_bt, "field 'tvBt1' and method 'onClick'");
    target.tvBt1 = Utils.castView(view, R.id.tv_item_order_bt, "field 'tvBt1'", TextView.class);
    view7f09050e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_order_bt_gray, "field 'tvBt2' and method 'onClick'");
    target.tvBt2 = Utils.castView(view, R.id.tv_item_order_bt_gray, "field 'tvBt2'", TextView.class);
    view7f09050f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are plain display fields with no click handling; their order only decides which fields
    // stay unset if an earlier lookup fails.
    target.tvReamrk = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvReamrk'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_money, "field 'tvPayMoney'", TextView.class);
    target.linRemark = Utils.findRequiredViewAsType(source, R.id.lin_order_remark, "field 'linRemark'", LinearLayout.class);
    target.linOrderPay = Utils.findRequiredViewAsType(source, R.id.lin_order_pay, "field 'linOrderPay'", LinearLayout.class);
    target.recPayImg = Utils.findRequiredViewAsType(source, R.id.rec_order_pay, "field 'recPayImg'", RecyclerView.class);
    // The LinearLayout container itself takes the click here, not a text view inside it.
    view = Utils.findRequiredView(source, R.id.lin_order_logistics, "field 'linLogistics' and method 'onClick'");
    target.linLogistics = Utils.castView(view, R.id.lin_order_logistics, "field 'linLogistics'", LinearLayout.class);
    view7f090272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_order_logistics, "field 'tvLogistics'", TextView.class);
    target.tvDeliverGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_order_deliver_goods_time, "field 'tvDeliverGoodsTime'", TextView.class);
    target.tvReceivingGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_order_receiving_goods_time, "field 'tvReceivingGoodsTime'", TextView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_order_bottom, "field 'linBottom'", LinearLayout.class);
    target.tvFullReduction = Utils.findRequiredViewAsType(source, R.id.tv_order_full_reduction, "field 'tvFullReduction'", TextView.class);
    target.tvFreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_freight_price, "field 'tvFreightPrice'", TextView.class);
    target.tvShopTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_shop_total_price, "field 'tvShopTotalPrice'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon, "field 'tvCoupon'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tvTotalPrice'", TextView.class);
    // The offline payment views are bound without any condition, so the layout must always contain
    // them, even when they are not shown.
    target.linOfflinePayInfo = Utils.findRequiredViewAsType(source, R.id.lin_order_offline_pay_info, "field 'linOfflinePayInfo'", LinearLayout.class);
    target.tvBankName1 = Utils.findRequiredViewAsType(source, R.id.tv_order_bank_name1, "field 'tvBankName1'", TextView.class);
    target.tvBankName2 = Utils.findRequiredViewAsType(source, R.id.tv_order_bank_name2, "field 'tvBankName2'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_order_bank_account, "field 'tvBankAccount'", TextView.class);
    // Same field-plus-listener pattern as tvCopy, applied to the bank account copy view.
    view = Utils.findRequiredView(source, R.id.tv_order_bank_account_copy, "field 'tvBankAccountCopy' and method 'onClick'");
    target.tvBankAccountCopy = Utils.castView(view, R.id.tv_order_bank_account_copy, "field 'tvBankAccountCopy'", TextView.class);
    view7f09058d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linBottomPrice = Utils.findRequiredViewAsType(source, R.id.lin_order_bottom_total_price, "field 'linBottomPrice'", LinearLayout.class);
    target.tvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_bottom_total_price, "field 'tvBottomPrice'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_order_store_name, "field 'tvStoreName'", TextView.class);
    target.tvOrderBottom2 = Utils.findRequiredViewAsType(source, R.id.tv_order_bottom2, "field 'tvOrderBottom2'", TextView.class);
    // Listener only: the activity has no field for tv_order_logistics_copy, so view7f090598 is the
    // only reference to it here.
    view = Utils.findRequiredView(source, R.id.tv_order_logistics_copy, "method 'onClick'");
    view7f090598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's references to every bound view and removes the six listeners; a second
   * call throws.
   */
  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so if a later step throws, a repeat
    // call still reports the bindings as cleared.
    this.target = null;

    // After these assignments the activity no longer holds the views, and any code that reads
    // these fields after unbind gets null.
    target.tvTip = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvOrderNo = null;
    target.tvSumbitTime = null;
    target.tvPayType = null;
    target.mRecycler = null;
    target.tvCopy = null;
    target.ivTipImg = null;
    target.tvCancelTime = null;
    target.scMain = null;
    target.tvBt1 = null;
    target.tvBt2 = null;
    target.tvReamrk = null;
    target.tvPayTime = null;
    target.tvPayMoney = null;
    target.linRemark = null;
    target.linOrderPay = null;
    target.recPayImg = null;
    target.linLogistics = null;
    target.tvLogistics = null;
    target.tvDeliverGoodsTime = null;
    target.tvReceivingGoodsTime = null;
    target.linBottom = null;
    target.tvFullReduction = null;
    target.tvFreightPrice = null;
    target.tvShopTotalPrice = null;
    target.tvCoupon = null;
    target.tvTotalPrice = null;
    target.linOfflinePayInfo = null;
    target.tvBankName1 = null;
    target.tvBankName2 = null;
    target.tvBankAccount = null;
    target.tvBankAccountCopy = null;
    target.linBottomPrice = null;
    target.tvBottomPrice = null;
    target.tvStoreName = null;
    target.tvOrderBottom2 = null;

    // Each listener is removed before its reference is dropped; the listeners capture the
    // activity, so leaving them in place would keep it reachable from the views.
    view7f0905a4.setOnClickListener(null);
    view7f0905a4 = null;
    view7f09050e.setOnClickListener(null);
    view7f09050e = null;
    view7f09050f.setOnClickListener(null);
    view7f09050f = null;
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
    view7f09058d.setOnClickListener(null);
    view7f09058d = null;
    view7f090598.setOnClickListener(null);
    view7f090598 = null;
  }
}
