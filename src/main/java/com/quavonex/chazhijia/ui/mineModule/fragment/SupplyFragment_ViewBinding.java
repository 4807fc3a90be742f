/*
 * Finds the tab strip, pager and empty layout by id in the given root view and stores them in the
 * fragment's fields. unbind clears those fields and the target reference. A second call to unbind
 * throws IllegalStateException.
 */
package com.quavonex.chazhijia.ui.mineModule.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.widget.NoTouchViewPager;

public class SupplyFragment_ViewBinding implements Unbinder {
  private SupplyFragment target;

  public SupplyFragment_ViewBinding(SupplyFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_supply, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_supply, "field 'mViewPager'", NoTouchViewPager.class);
    target.linNoContent = Utils.findRequiredViewAsType(source, R.id.lin_no_content, "field 'linNoContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SupplyFragment target = this.target;
    // The target is nulled on the first call, so this check turns a repeated unbind into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;
    target.linNoContent = null;
  }
}
