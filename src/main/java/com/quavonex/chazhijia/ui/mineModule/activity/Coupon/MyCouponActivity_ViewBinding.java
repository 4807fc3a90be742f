/*
 * Sets MyCouponActivity's tab strip and pager from a root view. The single-argument constructor
 * searches the window's decor view, and a missing id or the wrong view type fails the lookup.
 * unbind nulls both fields, and a second call throws IllegalStateException because the target is
 * already gone.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Coupon;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.widget.NoTouchViewPager;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_layout, "field 'mViewPager'", NoTouchViewPager.class);
  }

  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    // The target field is cleared before the activity's views are nulled, so this check is what a
    // repeated unbind call runs into.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;
  }
}
