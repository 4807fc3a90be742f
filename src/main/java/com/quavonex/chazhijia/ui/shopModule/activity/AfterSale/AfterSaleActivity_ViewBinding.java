/*
 * Connects AfterSaleActivity to its layout. The constructor finds the tab strip and the pager by
 * id and stores them in the activity's fields. It also routes clicks on the right title icon to
 * the activity's onClick through a debouncing listener. unbind reverses all of this once, clearing
 * the fields and the listener; a second call throws IllegalStateException.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.AfterSale;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quavonex.chazhijia.R;

public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View rightClickView;

  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    // Searches the window's whole view tree, so the content layout must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_layout, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_right, "method 'onClick'");
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;

    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
