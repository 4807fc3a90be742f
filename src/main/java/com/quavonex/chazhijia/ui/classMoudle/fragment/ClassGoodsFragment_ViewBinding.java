/*
 * Connects ClassGoodsFragment's fields to views found under a source view, and sends clicks from
 * the default, sales, price and screen controls to its onViewClicked. The constructor looks up
 * each view by id and casts it to the field's type. unbind reverses this by nulling the fragment's
 * fields and detaching the four click listeners. After unbind the fragment's view fields are null,
 * which is why its callbacks check refreshLayout before using it.
 */
package com.quavonex.chazhijia.ui.classMoudle.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.quavonex.chazhijia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ClassGoodsFragment_ViewBinding implements Unbinder {
  private ClassGoodsFragment target;

  /**
   * Holds a clickable view so unbind can remove its listener after the fragment's own field is
   * nulled.
   */
  private View view7f0904be;

  private View view7f0902d6;

  private View view7f0902cf;

  private View view7f0905f0;

  public ClassGoodsFragment_ViewBinding(final ClassGoodsFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception naming the field if the id is missing or the view has the
    // wrong type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mBrandRecycler = Utils.findRequiredViewAsType(source, R.id.mBrandRecycler, "field 'mBrandRecycler'", RecyclerView.class);
    // A clickable view is looked up once, cast for its field, stored for unbind and then given its
    // listener. The description covers both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_default_sort, "field 'tvDefaultSort' and method 'onViewClicked'");
    target.tvDefaultSort = Utils.castView(view, R.id.tv_default_sort, "field 'tvDefaultSort'", TextView.class);
    view7f0904be = view;
    // Repeated clicks are debounced before onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler only need their field assigned.
    target.tvSalesSort = Utils.findRequiredViewAsType(source, R.id.tv_sales_sort, "field 'tvSalesSort'", TextView.class);
    target.ivSalesSort = Utils.findRequiredViewAsType(source, R.id.iv_sales_sort, "field 'ivSalesSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sales_sort, "field 'llSalesSort' and method 'onViewClicked'");
    target.llSalesSort = Utils.castView(view, R.id.ll_sales_sort, "field 'llSalesSort'", LinearLayout.class);
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPriceSort = Utils.findRequiredViewAsType(source, R.id.tv_price_sort, "field 'tvPriceSort'", TextView.class);
    target.ivPriceSort = Utils.findRequiredViewAsType(source, R.id.iv_price_sort, "field 'ivPriceSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price_sort, "field 'llPriceSort' and method 'onViewClicked'");
    target.llPriceSort = Utils.castView(view, R.id.ll_price_sort, "field 'llPriceSort'", LinearLayout.class);
    view7f0902cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The screen control follows the same pattern, and onViewClicked opens the popup only after
    // brand data has built it.
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    view7f0905f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassGoodsFragment target = this.target;
    // target is cleared right after this check, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, late presenter callbacks in the fragment see null views.
    target.banner = null;
    target.mBrandRecycler = null;
    target.tvDefaultSort = null;
    target.tvSalesSort = null;
    target.ivSalesSort = null;
    target.llSalesSort = null;
    target.tvPriceSort = null;
    target.ivPriceSort = null;
    target.llPriceSort = null;
    target.tvScreen = null;
    target.appBar = null;
    target.mRecycler = null;
    target.coordinator = null;
    target.refreshLayout = null;

    // Detaching the listeners stops these views from keeping references to the fragment through
    // the listener objects.
    view7f0904be.setOnClickListener(null);
    view7f0904be = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
    view7f0905f0.setOnClickListener(null);
    view7f0905f0 = null;
  }
}
