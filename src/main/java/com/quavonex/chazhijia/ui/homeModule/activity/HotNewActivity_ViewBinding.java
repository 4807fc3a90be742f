/*
 * Wires HotNewActivity's tab strip and pager fields to views under a source root and sends clicks
 * on the title bar's right view to target.onClick. unbind reverses this and may run only once.
 */
package com.quavonex.chazhijia.ui.homeModule.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.widget.NoTouchViewPager;

public class HotNewActivity_ViewBinding implements Unbinder {
  private HotNewActivity target;

  private View viewRlTitleBarRight;

  /**
   * Uses the window's decor view as the root to search for the ids.
   */
  public HotNewActivity_ViewBinding(HotNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotNewActivity_ViewBinding(final HotNewActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_layout, "field 'mViewPager'", NoTouchViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_title_bar_right, "method 'onClick'");
    // Kept so unbind can detach the listener it sets.
    viewRlTitleBarRight = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotNewActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;

    viewRlTitleBarRight.setOnClickListener(null);
    viewRlTitleBarRight = null;
  }
}
