/*
 * Binds the password screen's seven views by id into the activity's fields and sends clicks on the
 * get-code and commit views to onViewClicked. unbind sets the fields to null and removes both
 * click listeners.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavonex.chazhijia.R;

public class PayPwdActivity_ViewBinding implements Unbinder {
    private PayPwdActivity target;

    /**
     * These are kept so unbind can still remove the click listeners after the activity's own
     * fields are cleared.
     */
    private View tvGetCodeView;
    private View tvCommitView;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    public PayPwdActivity_ViewBinding(PayPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayPwdActivity_ViewBinding(final PayPwdActivity target, View source) {
        this.target = target;

        target.tvSetTitle = Utils.findRequiredViewAsType(source, R.id.tv_set_title, "field 'tvSetTitle'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        View view;
        // The get-code view is found once and serves both as the field and as the click source.
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
        target.edAgainPwd = Utils.findRequiredViewAsType(source, R.id.ed_again_pwd, "field 'edAgainPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PayPwdActivity target = this.target;
        // Throws on a second call, because target is set to null right after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSetTitle = null;
        target.tvMobile = null;
        target.edCode = null;
        target.tvGetCode = null;
        target.edPwd = null;
        target.edAgainPwd = null;
        target.tvCommit = null;

        // Removing the listeners stops the views from keeping a reference back to the activity.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
