/*
 * Connects an AddShopActivity to the views of its layout and sends their clicks back to it. The
 * two-argument constructor looks up each required view by id under the given root and stores it in
 * the matching activity field. For six click targets it keeps its own reference and attaches a
 * debouncing listener that calls the activity's onClick with the clicked view. unbind may run once
 * after binding: it nulls the activity's fields, detaches each listener and drops the stored
 * views.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Shop;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class AddShopActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is set in the constructor and nulled by unbind, which uses null to
     * mark bindings as already cleared.
     */
    private AddShopActivity target;
    /**
     * This field and the five below hold only the views that got a click listener, so unbind can
     * detach those listeners later.
     */
    private View view7f0900e6;
    private View view7f0900e7;
    private View view7f0900e8;
    private View view7f0905f7;
    private View view7f0903c0;
    private View view7f09047b;

    /**
     * Binds against the activity's window decor view, so ids are searched in the whole window. The
     * content view must already be set, or the required lookups fail and throw.
     */
    public AddShopActivity_ViewBinding(AddShopActivity addShopActivity) {
        this(addShopActivity, addShopActivity.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException naming the field if the id is absent under view.
     * The typed lookups also throw if the view is of another class. A layout change that drops or
     * retypes one of these ids therefore fails here at bind time, not later as a null field.
     */
    public AddShopActivity_ViewBinding(final AddShopActivity addShopActivity, View view) {
        this.target = addShopActivity;
        addShopActivity.tvShopNameNum = Utils.findRequiredViewAsType(view, R.id.tv_add_shop_name_num, "field 'tvShopNameNum'", TextView.class);
        addShopActivity.edShopName = Utils.findRequiredViewAsType(view, R.id.ed_add_shop_name, "field 'edShopName'", EditText.class);
        // For views that are both a field and a click target, the view is found once as a plain
        // View and then cast to the field's type, so one lookup serves both uses.
        View findRequiredView = Utils.findRequiredView(view, R.id.ed_add_shop_tab2, "field 'edTab2' and method 'onClick'");
        addShopActivity.edTab2 = Utils.castView(findRequiredView, R.id.ed_add_shop_tab2, "field 'edTab2'", EditText.class);
        this.view7f0900e6 = findRequiredView;
        // DebouncingOnClickListener ignores further clicks until its posted reset has run, so a
        // quick double tap reaches onClick once. All six listeners pass the clicked view to the
        // same onClick method.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addShopActivity.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.ed_add_shop_tab3, "field 'edTab3' and method 'onClick'");
        addShopActivity.edTab3 = Utils.castView(findRequiredView2, R.id.ed_add_shop_tab3, "field 'edTab3'", EditText.class);
        this.view7f0900e7 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addShopActivity.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.ed_add_shop_tab4, "field 'edTab4' and method 'onClick'");
        addShopActivity.edTab4 = Utils.castView(findRequiredView3, R.id.ed_add_shop_tab4, "field 'edTab4'", EditText.class);
        this.view7f0900e8 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addShopActivity.onClick(view2);
            }
        });
        // From here to the submit view, these are field-only bindings with no click handling.
        addShopActivity.edTab9 = Utils.findRequiredViewAsType(view, R.id.ed_add_shop_tab9, "field 'edTab9'", EditText.class);
        addShopActivity.recTab11 = Utils.findRequiredViewAsType(view, R.id.rec_shop_add_tab11, "field 'recTab11'", RecyclerView.class);
        addShopActivity.recTab12 = Utils.findRequiredViewAsType(view, R.id.rec_shop_add_tab12, "field 'recTab12'", RecyclerView.class);
        addShopActivity.edTab13 = Utils.findRequiredViewAsType(view, R.id.ed_shop_add_tab13, "field 'edTab13'", EditText.class);
        addShopActivity.tvTab13Num = Utils.findRequiredViewAsType(view, R.id.tv_shop_add_tab13_num, "field 'tvTab13Num'", TextView.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_shop_add_bt, "field 'tvBt' and method 'onClick'");
        addShopActivity.tvBt = Utils.castView(findRequiredView4, R.id.tv_shop_add_bt, "field 'tvBt'", TextView.class);
        this.view7f0905f7 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addShopActivity.onClick(view2);
            }
        });
        addShopActivity.rbCheck1 = Utils.findRequiredViewAsType(view, R.id.rb_tab9_check1, "field 'rbCheck1'", RadioButton.class);
        addShopActivity.rbCheck2 = Utils.findRequiredViewAsType(view, R.id.rb_tab9_check2, "field 'rbCheck2'", RadioButton.class);
        addShopActivity.rbRecommendYes = Utils.findRequiredViewAsType(view, R.id.rb_add_shop_recommend_yes, "field 'rbRecommendYes'", RadioButton.class);
        addShopActivity.rbRecommendNo = Utils.findRequiredViewAsType(view, R.id.rb_add_shop_recommend_no, "field 'rbRecommendNo'", RadioButton.class);
        addShopActivity.scMain = Utils.findRequiredViewAsType(view, R.id.sc_add_shop_main, "field 'scMain'", NestedScrollView.class);
        addShopActivity.recSpecs = Utils.findRequiredViewAsType(view, R.id.rec_add_shop_specs, "field 'recSpecs'", RecyclerView.class);
        // The title-bar right area and the add-specs text are click targets only, with no activity
        // field, so this binding holds the sole reference to them.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.rl_title_bar_right, "method 'onClick'");
        this.view7f0903c0 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addShopActivity.onClick(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_add_shop_add_specs, "method 'onClick'");
        this.view7f09047b = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addShopActivity.onClick(view2);
            }
        });
    }

    /**
     * Reverses the constructor. A second call throws IllegalStateException because target is
     * already null.
     */
    @Override
    public void unbind() {
        AddShopActivity addShopActivity = this.target;
        if (addShopActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the null check above rejects any later call.
        this.target = null;
        addShopActivity.tvShopNameNum = null;
        addShopActivity.edShopName = null;
        addShopActivity.edTab2 = null;
        addShopActivity.edTab3 = null;
        addShopActivity.edTab4 = null;
        addShopActivity.edTab9 = null;
        addShopActivity.recTab11 = null;
        addShopActivity.recTab12 = null;
        addShopActivity.edTab13 = null;
        addShopActivity.tvTab13Num = null;
        addShopActivity.tvBt = null;
        addShopActivity.rbCheck1 = null;
        addShopActivity.rbCheck2 = null;
        addShopActivity.rbRecommendYes = null;
        addShopActivity.rbRecommendNo = null;
        addShopActivity.scMain = null;
        addShopActivity.recSpecs = null;
        // Each listener is detached before its reference is dropped, because after this the
        // binding has no other handle on the view and the listener would keep pointing at the
        // activity.
        this.view7f0900e6.setOnClickListener(null);
        this.view7f0900e6 = null;
        this.view7f0900e7.setOnClickListener(null);
        this.view7f0900e7 = null;
        this.view7f0900e8.setOnClickListener(null);
        this.view7f0900e8 = null;
        this.view7f0905f7.setOnClickListener(null);
        this.view7f0905f7 = null;
        this.view7f0903c0.setOnClickListener(null);
        this.view7f0903c0 = null;
        this.view7f09047b.setOnClickListener(null);
        this.view7f09047b = null;
    }
}
