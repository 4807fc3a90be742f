/*
 * Wires GoodsActivity's layout views into its fields and routes taps on the default, sales and
 * price sort entries to onViewClicked. The constructor looks up each view by id and fails if one
 * is missing or of the wrong type. It keeps the three clickable views so that unbind can later
 * detach their listeners and null every field it filled.
 */
package com.quavonex.chazhijia.ui.homeModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodsActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this; a null target marks the binding as already released.
   */
  private GoodsActivity target;

  private View tvDefaultSortView;

  private View llSalesSortView;

  private View llPriceSortView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public GoodsActivity_ViewBinding(GoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names the field and the method that
    // need it.
    view = Utils.findRequiredView(source, R.id.tv_default_sort, "field 'tvDefaultSort' and method 'onViewClicked'");
    target.tvDefaultSort = Utils.castView(view, R.id.tv_default_sort, "field 'tvDefaultSort'", TextView.class);
    tvDefaultSortView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself after
    // handling one, so a fast double tap does not start two reloads.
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
    llSalesSortView = view;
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
    llPriceSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsActivity target = this.target;
    // A second call throws here instead of running the cleanup twice.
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
    target.mRefreshLayout = null;

    // Removing the listeners stops taps on views that outlive this binding from reaching the
    // released activity.
    tvDefaultSortView.setOnClickListener(null);
    tvDefaultSortView = null;
    llSalesSortView.setOnClickListener(null);
    llSalesSortView = null;
    llPriceSortView.setOnClickListener(null);
    llPriceSortView = null;
  }
}
