/*
 * Wires SupplyActivity's views by id: it finds the tab layout and pager and stores them in the
 * activity's fields, routes clicks on the title bar's right button to the activity's onClick, and
 * clears all of these in unbind.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Supply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.widget.NoTouchViewPager;

public class SupplyActivity_ViewBinding implements Unbinder {
    private SupplyActivity target;

    private View titleBarRightView;

    public SupplyActivity_ViewBinding(SupplyActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public SupplyActivity_ViewBinding(final SupplyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in the message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_layout, "field 'mViewPager'", NoTouchViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_title_bar_right, "method 'onClick'");
        titleBarRightView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap opens the details screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SupplyActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.mViewPager = null;

        // Removing the listener stops the view from holding the activity through the anonymous
        // listener.
        titleBarRightView.setOnClickListener(null);
        titleBarRightView = null;
    }
}
