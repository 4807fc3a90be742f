/*
 * Connects StoreGoodsFragment's annotated fields to views found under the given root view. It also
 * routes taps on the default, sales and price controls to onViewClicked. The constructor does
 * every lookup at once. unbind reverses this by clearing the fields and removing the three click
 * listeners, and it can run only once per binding.
 */
package com.quavonex.chazhijia.ui.homeModule.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class StoreGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, which is how a second unbind is detected.
   */
  private StoreGoodsFragment target;

  /**
   * This and the next two fields keep the clickable views, so unbind can remove their listeners.
   */
  private View view7f0904be;

  private View view7f0902d6;

  private View view7f0902cf;

  public StoreGoodsFragment_ViewBinding(final StoreGoodsFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and is used to report the problem if the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_default_sort, "field 'tvDefaultSort' and method 'onViewClicked'");
    target.tvDefaultSort = Utils.castView(view, R.id.tv_default_sort, "field 'tvDefaultSort'", TextView.class);
    view7f0904be = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap does not toggle a
    // sort direction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSalesSort = Utils.findRequiredViewAsType(source, R.id.tv_sales_sort, "field 'tvSalesSort'", TextView.class);
    target.ivSalesSort = Utils.findRequiredViewAsType(source, R.id.iv_sales_sort, "field 'ivSalesSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sales_sort, "field 'llSalesSort' and method 'onViewClicked'");
    target.llSalesSort = Utils.castView(view, R.id.ll_sales_sort, "field 'llSalesSort'", LinearLayout.class);
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceSort = Utils.findRequiredViewAsType(source, R.id.tv_price_sort, "field 'tvPriceSort'", TextView.class);
    target.ivPriceSort = Utils.findRequiredViewAsType(source, R.id.iv_price_sort, "field 'ivPriceSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price_sort, "field 'llPriceSort' and method 'onViewClicked'");
    target.llPriceSort = Utils.castView(view, R.id.ll_price_sort, "field 'llPriceSort'", LinearLayout.class);
    view7f0902cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreGoodsFragment target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDefaultSort = null;
    target.tvSalesSort = null;
    target.ivSalesSort = null;
    target.llSalesSort = null;
    target.tvPriceSort = null;
    target.ivPriceSort = null;
    target.llPriceSort = null;
    target.mRecycler = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    view7f0904be.setOnClickListener(null);
    view7f0904be = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
  }
}
