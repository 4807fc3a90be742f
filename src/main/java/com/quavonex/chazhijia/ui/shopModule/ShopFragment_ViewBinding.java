/*
 * Uses a Butter Knife Unbinder to assign ShopFragment's title bar, tab strip and pager fields from
 * the source view. Taps on the title bar's right text go to onClick through a debouncing listener.
 * unbind clears the fields, detaches that listener, and may run only once.
 */
package com.quavonex.chazhijia.ui.shopModule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.widget.NoTouchViewPager;
import com.quavonex.chazhijia.widget.TitleBar;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * Holds the clickable view so unbind can still remove its listener after the fragment's fields
   * are nulled.
   */
  private View view7f090631;

  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // A lookup fails when the id is absent from the layout or the view has another type. The
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoTouchViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "method 'onClick'");
    view7f090631 = view;
    // The debouncing listener drops taps that arrive in quick succession after one has been
    // handled, so a double tap does not start two withdrawals.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tabLayout = null;
    target.mViewPager = null;

    view7f090631.setOnClickListener(null);
    view7f090631 = null;
  }
}
