/*
 * Binds the two views of ClassGoodsActivity for ButterKnife. The one-argument constructor searches
 * the window's decor view; the other searches a given view. Each finds tab_layout and vp_layout,
 * checks their types and writes them into the activity's fields, failing if either is missing.
 * unbind clears those fields and the target, and throws if called a second time.
 */
package com.quavonex.chazhijia.ui.classMoudle.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.widget.NoTouchViewPager;

public class ClassGoodsActivity_ViewBinding implements Unbinder {
    private ClassGoodsActivity target;

    @UiThread
    public ClassGoodsActivity_ViewBinding(ClassGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassGoodsActivity_ViewBinding(ClassGoodsActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_layout, "field 'mViewPager'", NoTouchViewPager.class);
    }

    @Override
    public void unbind() {
        ClassGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.mViewPager = null;
    }
}
