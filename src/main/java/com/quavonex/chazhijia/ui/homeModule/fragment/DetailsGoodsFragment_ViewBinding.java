/*
 * Binds DetailsGoodsFragment's fields to views in an inflated layout and sends the clicks of seven
 * of those views to one handler. The constructor looks up each view by id in the source view and
 * casts it to the field's type. For each clickable view it also adds a debouncing listener that
 * calls target.onViewClicked with the tapped view. The clickable views are kept in this object's
 * own fields so unbind can detach their listeners later. unbind may run only once; it nulls every
 * bound field on the fragment and then removes the listeners.
 */
package com.quavonex.chazhijia.ui.homeModule.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class DetailsGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private DetailsGoodsFragment target;

  /**
   * This and the six View fields below each hold one clickable view so unbind can remove its
   * listener; they are non-null only between construction and unbind.
   */
  private View view7f0902d9;

  private View view7f0902d0;

  private View view7f0902dc;

  private View view7f0902d4;

  private View view7f0902b8;

  private View view7f090614;

  private View view7f0904d5;

  /**
   * source must contain every listed id: Utils.findRequiredView throws IllegalStateException
   * naming the field when one is missing. A layout without, say, R.id.tv_remark therefore fails
   * here, not later with a null field.
   */
  public DetailsGoodsFragment_ViewBinding(final DetailsGoodsFragment target, View source) {
    this.target = target;

    // Scratch variable reused by each clickable view for its lookup, cast, storage and listener
    // setup.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    // Clickable views are looked up as plain View first so the same object can be cast into the
    // field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    // castView throws if the view is not a LinearLayout, and uses the description string to name
    // the field in the message.
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view7f0902d9 = view;
    // Every listener forwards to the same onViewClicked, so that method has to tell the seven
    // views apart, for example by id; the debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    target.tvPtCoupon1 = Utils.findRequiredViewAsType(source, R.id.tv_pt_coupon_1, "field 'tvPtCoupon1'", TextView.class);
    target.tvPtCoupon2 = Utils.findRequiredViewAsType(source, R.id.tv_pt_coupon_2, "field 'tvPtCoupon2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pt_coupon, "field 'llPtCoupon' and method 'onViewClicked'");
    target.llPtCoupon = Utils.castView(view, R.id.ll_pt_coupon, "field 'llPtCoupon'", LinearLayout.class);
    view7f0902d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSjCoupon1 = Utils.findRequiredViewAsType(source, R.id.tv_sj_coupon_1, "field 'tvSjCoupon1'", TextView.class);
    target.tvSjCoupon2 = Utils.findRequiredViewAsType(source, R.id.tv_sj_coupon_2, "field 'tvSjCoupon2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sj_coupon, "field 'llSjCoupon' and method 'onViewClicked'");
    target.llSjCoupon = Utils.castView(view, R.id.ll_sj_coupon, "field 'llSjCoupon'", LinearLayout.class);
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCommentRecycler = Utils.findRequiredViewAsType(source, R.id.mCommentRecycler, "field 'mCommentRecycler'", RecyclerView.class);
    target.tvCommentEmpty = Utils.findRequiredViewAsType(source, R.id.tv_comment_empty, "field 'tvCommentEmpty'", TextView.class);
    target.rivLogo = Utils.findRequiredViewAsType(source, R.id.riv_logo, "field 'rivLogo'", RoundedImageView.class);
    target.smrMain = Utils.findRequiredViewAsType(source, R.id.smr_main, "field 'smrMain'", SmartRefreshLayout.class);
    target.tvShiprice = Utils.findRequiredViewAsType(source, R.id.tv_shiprice, "field 'tvShiprice'", TextView.class);
    target.tvSalessum = Utils.findRequiredViewAsType(source, R.id.tv_salessum, "field 'tvSalessum'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvLabelid = Utils.findRequiredViewAsType(source, R.id.tv_Labelid, "field 'tvLabelid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_remark, "field 'llRemark' and method 'onViewClicked'");
    target.llRemark = Utils.castView(view, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llLabelid = Utils.findRequiredViewAsType(source, R.id.ll_Labelid, "field 'llLabelid'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_comment_more, "field 'llCommentMore' and method 'onViewClicked'");
    target.llCommentMore = Utils.castView(view, R.id.ll_comment_more, "field 'llCommentMore'", LinearLayout.class);
    view7f0902b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_store_goods_num, "field 'tvStoreGoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_all_goods, "field 'tvStoreAllGoods' and method 'onViewClicked'");
    target.tvStoreAllGoods = Utils.castView(view, R.id.tv_store_all_goods, "field 'tvStoreAllGoods'", TextView.class);
    view7f090614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable view follows the same lookup, cast, store and listen steps; any new
    // clickable view needs its own field here and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.tv_in_store, "field 'tvInStore' and method 'onViewClicked'");
    target.tvInStore = Utils.castView(view, R.id.tv_in_store, "field 'tvInStore'", TextView.class);
    view7f0904d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailsGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a second call throws at the check above; the local copy
    // keeps the fragment usable for the rest of this method.
    this.target = null;

    // Drops the fragment's references to its views so they can be collected once the view
    // hierarchy is gone.
    target.banner = null;
    target.tvPrice = null;
    target.tvGoodsName = null;
    target.llShare = null;
    target.tvPtCoupon1 = null;
    target.tvPtCoupon2 = null;
    target.llPtCoupon = null;
    target.tvSjCoupon1 = null;
    target.tvSjCoupon2 = null;
    target.llSjCoupon = null;
    target.mCommentRecycler = null;
    target.tvCommentEmpty = null;
    target.rivLogo = null;
    target.smrMain = null;
    target.tvShiprice = null;
    target.tvSalessum = null;
    target.tvAddressName = null;
    target.tvLabelid = null;
    target.llRemark = null;
    target.tvRemark = null;
    target.llLabelid = null;
    target.llCommentMore = null;
    target.tvStoreName = null;
    target.tvStoreGoodsNum = null;
    target.tvStoreAllGoods = null;
    target.tvInStore = null;

    // Relies on the constructor having set all seven View fields; removing each listener releases
    // the fragment reference it captured.
    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
    view7f0902b8.setOnClickListener(null);
    view7f0902b8 = null;
    view7f090614.setOnClickListener(null);
    view7f090614 = null;
    view7f0904d5.setOnClickListener(null);
    view7f0904d5 = null;
  }
}
