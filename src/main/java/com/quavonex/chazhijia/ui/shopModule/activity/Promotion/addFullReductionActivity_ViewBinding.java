/*
 * Binds addFullReductionActivity's fields and click handling. The two amount fields are only
 * looked up, the two date fields and the confirm view are looked up and made clickable, and the
 * two date rows are only made clickable. Every click goes through a DebouncingOnClickListener to
 * the activity's single onClick, which switches on the view id. Each clickable view is also kept
 * in a field so unbind can remove its listener as well as null the activity's fields.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Promotion;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class addFullReductionActivity_ViewBinding implements Unbinder {
    private addFullReductionActivity target;

    /**
     * Clickable views are kept here only so unbind can detach their listeners.
     */
    private View view7f090104;
    private View view7f090103;
    private View view7f0904c9;
    private View view7f090239;
    private View view7f090238;

    @UiThread
    public addFullReductionActivity_ViewBinding(addFullReductionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public addFullReductionActivity_ViewBinding(final addFullReductionActivity target, View source) {
        this.target = target;

        View view;
        target.edDiscountPrice = Utils.findRequiredViewAsType(source, R.id.ed_full_red_discount_price, "field 'edDiscountPrice'", EditText.class);
        target.edUseCondition = Utils.findRequiredViewAsType(source, R.id.ed_full_red_use_condition, "field 'edUseCondition'", EditText.class);
        // findRequiredView throws if the id is missing, and castView then checks the type. The
        // error text names both the field and the onClick method for this id.
        view = Utils.findRequiredView(source, R.id.ed_full_red_start_time, "field 'edStartTime' and method 'onClick'");
        target.edStartTime = Utils.castView(view, R.id.ed_full_red_start_time, "field 'edStartTime'", EditText.class);
        view7f090104 = view;
        // DebouncingOnClickListener drops any tap on a debounced view that arrives before the
        // previous tap's re-enable has run on the main thread. It then passes the view to onClick,
        // whose id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ed_full_red_end_time, "field 'edEndTime' and method 'onClick'");
        target.edEndTime = Utils.castView(view, R.id.ed_full_red_end_time, "field 'edEndTime'", EditText.class);
        view7f090103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_full_red_confirm_add, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(view, R.id.tv_full_red_confirm_add, "field 'tvAdd'", TextView.class);
        view7f0904c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The date rows have no field in the activity and are bound only to forward taps, so
        // tapping the row or the field opens the same picker.
        view = Utils.findRequiredView(source, R.id.lin_full_red_start_time, "method 'onClick'");
        view7f090239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_full_red_end_time, "method 'onClick'");
        view7f090238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        addFullReductionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is nulled first, so a second unbind throws.
        this.target = null;

        target.edDiscountPrice = null;
        target.edUseCondition = null;
        target.edStartTime = null;
        target.edEndTime = null;
        target.tvAdd = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity once it is unbound.
        view7f090104.setOnClickListener(null);
        view7f090104 = null;
        view7f090103.setOnClickListener(null);
        view7f090103 = null;
        view7f0904c9.setOnClickListener(null);
        view7f0904c9 = null;
        view7f090239.setOnClickListener(null);
        view7f090239 = null;
        view7f090238.setOnClickListener(null);
        view7f090238 = null;
    }
}
