/*
 * Connects AfterSaleDetailsActivity's fields to the views of its layout and sends clicks on six of
 * those views to the activity's single onClick method. The two-argument constructor does all the
 * work. It looks up each view by resource id under a root view and writes it into the matching
 * activity field. For clickable views it also keeps the view in a private field and attaches a
 * debouncing listener. unbind reverses this by nulling every activity field and detaching each
 * kept listener, and it may run only once per binding.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.AfterSale;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

/**
 * Implements ButterKnife's Unbinder so the activity can release its views; one instance serves one
 * activity and cannot be used again after unbind.
 */
public class AfterSaleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AfterSaleDetailsActivity target;

  /**
   * Each of these six fields holds a view that got a click listener and is kept only so unbind can
   * detach that listener; views without listeners are not kept here.
   */
  private View view7f090487;

  private View view7f090498;

  private View view7f09048b;

  private View view7f09048c;

  private View view7f090490;

  private View view7f090485;

  @UiThread
  public AfterSaleDetailsActivity_ViewBinding(AfterSaleDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the content must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleDetailsActivity_ViewBinding(final AfterSaleDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.tvServiceNo = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_details_service_no, "field 'tvServiceNo'", TextView.class);
    target.tvApplicationTime = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_details_application_time, "field 'tvApplicationTime'", TextView.class);
    target.tvState1 = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_details_state1, "field 'tvState1'", TextView.class);
    target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_details_state2, "field 'tvState2'", TextView.class);
    target.tvProDes = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_details_pro_des, "field 'tvProDes'", TextView.class);
    target.recVoucher = Utils.findRequiredViewAsType(source, R.id.rec_after_sale_details_voucher, "field 'recVoucher'", RecyclerView.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_details_voucher, "field 'tvVoucher'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_details_contact_phone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_details_contact_name, "field 'tvName'", TextView.class);
    target.linReplayInfo = Utils.findRequiredViewAsType(source, R.id.lin_after_sale_details_reply_info, "field 'linReplayInfo'", LinearLayout.class);
    target.tvReplayInfo = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_details_reply_info, "field 'tvReplayInfo'", TextView.class);
    target.linSendBackAddress = Utils.findRequiredViewAsType(source, R.id.lin_after_sale_details_send_back_address, "field 'linSendBackAddress'", LinearLayout.class);
    target.tvRecGoodsAddress = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_details_receiving_goods_address, "field 'tvRecGoodsAddress'", TextView.class);
    target.tvRecContactName = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_details_contact_name2, "field 'tvRecContactName'", TextView.class);
    target.tvRecPostalPhone = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_details_postal_phone, "field 'tvRecPostalPhone'", TextView.class);
    // Clickable views are found first as a plain View and then cast, so the same instance fills
    // tvLogistics1, is kept for unbind and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_after_sale_details_logistics1, "field 'tvLogistics1' and method 'onClick'");
    target.tvLogistics1 = Utils.castView(view, R.id.tv_after_sale_details_logistics1, "field 'tvLogistics1'", TextView.class);
    view7f09048b = view;
    // All six listeners forward the clicked view to target.onClick, leaving the activity to tell
    // them apart by id; the debouncing base class ignores further clicks until its re-enable step,
    // posted to the main thread, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_sale_details_logistics2, "field 'tvLogistics2' and method 'onClick'");
    target.tvLogistics2 = Utils.castView(view, R.id.tv_after_sale_details_logistics2, "field 'tvLogistics2'", TextView.class);
    view7f09048c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // scDetails and linBt have no click handler, so only their fields are set.
    target.scDetails = Utils.findRequiredViewAsType(source, R.id.sc_aftersale_details, "field 'scDetails'", NestedScrollView.class);
    target.linBt = Utils.findRequiredViewAsType(source, R.id.lin_after_sale_details_bt, "field 'linBt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_after_sale_details_refuse, "field 'tvBt1' and method 'onClick'");
    target.tvBt1 = Utils.castView(view, R.id.tv_after_sale_details_refuse, "field 'tvBt1'", TextView.class);
    view7f090490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_sale_details_adopt, "field 'tvBt2' and method 'onClick'");
    target.tvBt2 = Utils.castView(view, R.id.tv_after_sale_details_adopt, "field 'tvBt2'", TextView.class);
    view7f090485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aftersage_details_complaint, "field 'tvComplaint' and method 'onClick'");
    target.tvComplaint = Utils.castView(view, R.id.tv_aftersage_details_complaint, "field 'tvComplaint'", TextView.class);
    view7f090498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_sale_details_bt, "field 'tvBt' and method 'onClick'");
    target.tvBt = Utils.castView(view, R.id.tv_after_sale_details_bt, "field 'tvBt'", TextView.class);
    view7f090487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // recState is bound last; any id missing from the layout aborts the constructor with an
    // exception, and fields assigned before that point keep their values.
    target.recState = Utils.findRequiredViewAsType(source, R.id.rec_after_details_state, "field 'recState'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleDetailsActivity target = this.target;
    // Guards against a second unbind: target is cleared just below, so a repeat call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views; activity code that reads
    // these fields after unbind will see null.
    target.tvServiceNo = null;
    target.tvApplicationTime = null;
    target.tvState1 = null;
    target.tvState2 = null;
    target.tvProDes = null;
    target.recVoucher = null;
    target.tvVoucher = null;
    target.tvPhone = null;
    target.tvName = null;
    target.linReplayInfo = null;
    target.tvReplayInfo = null;
    target.linSendBackAddress = null;
    target.tvRecGoodsAddress = null;
    target.tvRecContactName = null;
    target.tvRecPostalPhone = null;
    target.tvLogistics1 = null;
    target.tvLogistics2 = null;
    target.scDetails = null;
    target.linBt = null;
    target.tvBt1 = null;
    target.tvBt2 = null;
    target.tvComplaint = null;
    target.tvBt = null;
    target.recState = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target; the field is then nulled so this binding no longer holds the view either.
    view7f09048b.setOnClickListener(null);
    view7f09048b = null;
    view7f09048c.setOnClickListener(null);
    view7f09048c = null;
    view7f090490.setOnClickListener(null);
    view7f090490 = null;
    view7f090485.setOnClickListener(null);
    view7f090485 = null;
    view7f090498.setOnClickListener(null);
    view7f090498 = null;
    view7f090487.setOnClickListener(null);
    view7f090487 = null;
  }
}
