/*
 * Connects an AddSpecsActivity to its seven spec input fields and its confirm view. The
 * constructor finds each field by id under the given root, throwing IllegalStateException if one
 * is missing or of another type. It also hooks a debouncing listener on the confirm view that
 * calls the activity's onClick. unbind may run once and reverses all of it.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Shop;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class AddSpecsActivity_ViewBinding implements Unbinder {
    private AddSpecsActivity target;
    private View view7f09047d;

    /**
     * Searches the whole window decor view, so the content view must already be set.
     */
    public AddSpecsActivity_ViewBinding(AddSpecsActivity addSpecsActivity) {
        this(addSpecsActivity, addSpecsActivity.getWindow().getDecorView());
    }

    public AddSpecsActivity_ViewBinding(final AddSpecsActivity addSpecsActivity, View view) {
        this.target = addSpecsActivity;
        addSpecsActivity.edTab1 = Utils.findRequiredViewAsType(view, R.id.ed_add_specs1, "field 'edTab1'", EditText.class);
        addSpecsActivity.edTab2 = Utils.findRequiredViewAsType(view, R.id.ed_add_specs2, "field 'edTab2'", EditText.class);
        addSpecsActivity.edTab3 = Utils.findRequiredViewAsType(view, R.id.ed_add_specs3, "field 'edTab3'", EditText.class);
        addSpecsActivity.edTab4 = Utils.findRequiredViewAsType(view, R.id.ed_add_specs4, "field 'edTab4'", EditText.class);
        addSpecsActivity.edTab5 = Utils.findRequiredViewAsType(view, R.id.ed_add_specs5, "field 'edTab5'", EditText.class);
        addSpecsActivity.edTab6 = Utils.findRequiredViewAsType(view, R.id.ed_add_specs6, "field 'edTab6'", EditText.class);
        addSpecsActivity.edTab7 = Utils.findRequiredViewAsType(view, R.id.ed_add_specs7, "field 'edTab7'", EditText.class);
        // The confirm view has no activity field. It is kept here only so unbind can remove its
        // listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_add_specs_confirm, "method 'onClick'");
        this.view7f09047d = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                addSpecsActivity.onClick(view2);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call, since target is nulled on the first.
     */
    @Override
    public void unbind() {
        AddSpecsActivity addSpecsActivity = this.target;
        if (addSpecsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        addSpecsActivity.edTab1 = null;
        addSpecsActivity.edTab2 = null;
        addSpecsActivity.edTab3 = null;
        addSpecsActivity.edTab4 = null;
        addSpecsActivity.edTab5 = null;
        addSpecsActivity.edTab6 = null;
        addSpecsActivity.edTab7 = null;
        // Removing the listener drops the confirm view's reference back to the activity.
        this.view7f09047d.setOnClickListener(null);
        this.view7f09047d = null;
    }
}
