/*
 * Looks up SupplyFragment's title bar, title container, tab layout and pager under the root view.
 * It routes taps on the title bar's right-hand area to onClick through a debouncing listener.
 * unbind clears those fields and the listener, and throws if called twice.
 */
package com.quavonex.chazhijia.ui.homeModule.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.widget.NoTouchViewPager;
import com.quavonex.chazhijia.widget.TitleBar;

public class SupplyFragment_ViewBinding implements Unbinder {
  private SupplyFragment target;

  /**
   * Kept only so unbind can detach the click listener; it is not copied to any fragment field.
   */
  private View view7f0903c0;

  public SupplyFragment_ViewBinding(final SupplyFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_supply_title, "field 'linTitle'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_layout, "field 'mViewPager'", NoTouchViewPager.class);
    // Only a method is bound to this id, so a missing view is reported with a message naming
    // onClick.
    view = Utils.findRequiredView(source, R.id.rl_title_bar_right, "method 'onClick'");
    view7f0903c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.linTitle = null;
    target.tabLayout = null;
    target.mViewPager = null;

    // Detaching the listener stops it from holding the fragment.
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
  }
}
