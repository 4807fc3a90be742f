/*
 * Connects the layout's views to GoodsDetailActivity's fields by id, routes clicks on six views to
 * its onViewClicked, and undoes all of it in unbind. Each lookup is required, so a layout missing
 * one of these ids fails at construction with the field name in the message. The six View fields
 * hold the clickable views only so that unbind can detach their listeners.
 */
package com.quavonex.chazhijia.ui.homeModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.flyco.tablayout.SlidingTabLayout;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.widget.NoTouchViewPager;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    private GoodsDetailActivity target;

    private View view11f4;
    private View view112f;
    private View view103f;
    private View view10ae;
    private View view1143;
    private View view112b;

    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        // Uses the window's decor view as the root, so views anywhere in the activity layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_layout, "field 'mViewPager'", NoTouchViewPager.class);
        view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
        target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
        view11f4 = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession after one is
        // handled, so a double tap gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onViewClicked'");
        target.llCart = Utils.castView(view, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
        view112f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_add_Cart, "field 'sbAddCart' and method 'onViewClicked'");
        target.sbAddCart = Utils.castView(view, R.id.sb_add_Cart, "field 'sbAddCart'", SuperButton.class);
        view103f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_submit, "field 'sbSubmit' and method 'onViewClicked'");
        target.sbSubmit = Utils.castView(view, R.id.sb_submit, "field 'sbSubmit'", SuperButton.class);
        view10ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        // The two title bar icons get click handling only; the activity keeps no field for either
        // of them.
        view = Utils.findRequiredView(source, R.id.iv_title_bar_right1, "method 'onViewClicked'");
        view1143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_bar_right, "method 'onViewClicked'");
        view112b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsDetailActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so any later use of these fields in the activity sees null.
        target.tabLayout = null;
        target.mViewPager = null;
        target.llService = null;
        target.tvMsgNum = null;
        target.llCart = null;
        target.sbAddCart = null;
        target.sbSubmit = null;
        target.ivEmpty = null;

        // Listeners are removed before the references are dropped, so the views stop calling back
        // into the activity.
        view11f4.setOnClickListener(null);
        view11f4 = null;
        view112f.setOnClickListener(null);
        view112f = null;
        view103f.setOnClickListener(null);
        view103f = null;
        view10ae.setOnClickListener(null);
        view10ae = null;
        view1143.setOnClickListener(null);
        view1143 = null;
        view112b.setOnClickListener(null);
        view112b = null;
    }
}
