/*
 * Binds the shop-management screen's search box, tab strip and view pager into fields of
 * ShopMangerActivity, and sends clicks on the search row and the title bar's right area to the
 * activity's onClick. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor searches whichever root it is given. unbind reverses everything and may
 * run only once.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Shop;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.widget.NoTouchViewPager;

public class ShopMangerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared.
   */
  private ShopMangerActivity target;

  private View view7f09028a;

  private View view7f0903c0;

  public ShopMangerActivity_ViewBinding(ShopMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopMangerActivity_ViewBinding(final ShopMangerActivity target, View source) {
    this.target = target;

    View view;
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_shop_manger_search, "field 'edSearch'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoTouchViewPager.class);
    // Both click targets are kept in fields only so unbind can detach their listeners; the
    // activity gets no reference to them.
    view = Utils.findRequiredView(source, R.id.lin_shop_manger_search, "method 'onClick'");
    view7f09028a = view;
    // The debouncing listener drops a click that follows another too quickly, so onClick does not
    // fire twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    ShopMangerActivity target = this.target;
    // Fails fast on a second unbind, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.tabLayout = null;
    target.mViewPager = null;

    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
  }
}
