/*
 * Connects LogisticsDetailsActivity's six view fields and its title-bar click to views found under
 * one root view, and undoes both on unbind. The constructor fills the fields through required
 * lookups and sends iv_title_bar_right clicks to target.onClick. unbind clears everything and
 * works only once per binding.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.AfterSale;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class LogisticsDetailsActivity_ViewBinding implements Unbinder {
  private LogisticsDetailsActivity target;

  /**
   * Kept only so that unbind can detach the listener from this view; no field on the activity
   * holds it.
   */
  private View view7f090213;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * required lookups fail.
   */
  public LogisticsDetailsActivity_ViewBinding(LogisticsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsDetailsActivity_ViewBinding(final LogisticsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.recVoucher = Utils.findRequiredViewAsType(source, R.id.rec_logistics_details_voucher, "field 'recVoucher'", RecyclerView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_details_company, "field 'tvCompany'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistics_details_number, "field 'tvNumber'", TextView.class);
    target.tvReamrk = Utils.findRequiredViewAsType(source, R.id.tv_logistics_details_remark, "field 'tvReamrk'", TextView.class);
    target.logistRecycler = Utils.findRequiredViewAsType(source, R.id.logistRecycler, "field 'logistRecycler'", RecyclerView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_right, "method 'onClick'");
    view7f090213 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsDetailsActivity target = this.target;
    // A second unbind finds target already null and throws here, before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recVoucher = null;
    target.tvCompany = null;
    target.tvNumber = null;
    target.tvReamrk = null;
    target.logistRecycler = null;
    target.llDetail = null;

    // Removing the listener breaks the view's reference to the anonymous listener, which captures
    // target.
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}
