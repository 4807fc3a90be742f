/*
 * Wires MyExplosiveActivity's refresh layout and list by id, and routes clicks on the title-bar
 * right button to its onClick. The button view is kept in a field so unbind can remove the
 * listener as well as clear the activity fields.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.NewInfo;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 说明:我的爆料列表
 */
public class MyExplosiveActivity_ViewBinding implements Unbinder {
    private MyExplosiveActivity target;

    private View rightTitleBarView;

    @UiThread
    public MyExplosiveActivity_ViewBinding(MyExplosiveActivity target) {
        // With no source given, lookups search the whole window, so the layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyExplosiveActivity_ViewBinding(MyExplosiveActivity target, View source) {
        this.target = target;

        target.smarMy = Utils.findRequiredViewAsType(source, R.id.smar_manger, "field 'smarMy'", SmartRefreshLayout.class);
        target.recMy = Utils.findRequiredViewAsType(source, R.id.rec_manger, "field 'recMy'", RecyclerView.class);
        // The quoted text names the bound method in the error thrown if the button id is missing.
        rightTitleBarView = Utils.findRequiredView(source, R.id.rl_title_bar_right, "method 'onClick'");
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // first one, so a quick double tap opens AddExplosiveActivity only once.
        rightTitleBarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyExplosiveActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.smarMy = null;
        target.recMy = null;

        // Removing the listener drops its captured reference to the activity, not just the view
        // fields.
        rightTitleBarView.setOnClickListener(null);
        rightTitleBarView = null;
    }
}
