/*
 * Butter Knife binding for OrderMangerActivity: the constructor looks up the tab layout and the
 * pager in the given view (the window's decor view by default) and stores them in the activity's
 * fields, and unbind clears them again.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.widget.NoTouchViewPager;

public class OrderMangerActivity_ViewBinding implements Unbinder {
  private OrderMangerActivity target;

  @UiThread
  public OrderMangerActivity_ViewBinding(OrderMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMangerActivity_ViewBinding(OrderMangerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_order_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_order_layout, "field 'mViewPager'", NoTouchViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMangerActivity target = this.target;
    // A second call to unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;
  }
}
