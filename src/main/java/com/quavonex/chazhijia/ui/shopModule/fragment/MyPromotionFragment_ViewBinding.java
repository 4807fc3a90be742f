/*
 * Binds MyPromotionFragment's tab layout and pager by id to its fields in the constructor. unbind
 * clears both fields and throws if it is called a second time.
 */
package com.quavonex.chazhijia.ui.shopModule.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.widget.NoTouchViewPager;

public class MyPromotionFragment_ViewBinding implements Unbinder {
  private MyPromotionFragment target;

  public MyPromotionFragment_ViewBinding(MyPromotionFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_my_pro_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_my_pro_layout, "field 'mViewPager'", NoTouchViewPager.class);
  }

  @Override
  public void unbind() {
    MyPromotionFragment target = this.target;
    // target is set to null on the first call, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;
  }
}
