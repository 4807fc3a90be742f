/*
 * Lets the user set or change the login password, with the mode taken from the "type" extra.
 * bindView hides the old-password field in set mode, and commit checks the fields locally before
 * calling ChangePasswordPresenter. The presenter reports back only through changePasswordSuccess,
 * which closes the screen.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.ui.shopModule.contract.ChangePasswordContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.ChangePasswordPresenter;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;

/**
 * Sets or changes the login password. Type 1 (profile, none set yet) and 4 (after an SMS login
 * without one) set it; type 2 (profile) and 3 (store settings) change it with the old one.
 */
public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter> implements ChangePasswordContract.View {

    /**
     * Read from the "type" extra, with 1 as the default; 1 and 4 mean set mode, and every other
     * value means change mode.
     */
    private int type;
    private EditText edOld;
    private EditText edNew;
    private EditText edAgain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing extras or a missing key both give type 1, so the old-password field is hidden.
        type = extras == null ? 1 : extras.getInt("type", 1);
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void bindView() {
        boolean set = type == 1 || type == 4;
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        setCenTitle(getString(set ? R.string.setting_land_pass_str : R.string.reset_land_pass_str));
        edOld = findViewById(R.id.ed_change_pass_old);
        edNew = findViewById(R.id.ed_change_pass_new);
        edAgain = findViewById(R.id.ed_change_pass_again);
        // commit reads this visibility to decide whether the old password is required, so the two
        // must stay in step.
        edOld.setVisibility(set ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_change_pass_commit).setOnClickListener(v -> commit());
    }

    private void commit() {
        String old = edOld.getText().toString();
        String pass = edNew.getText().toString();
        // The checks run in order: the old password only when its field is shown, then a non-empty
        // new password, then a matching confirmation; the first failure shows a toast and sends
        // nothing.
        if (edOld.getVisibility() == View.VISIBLE && StringUtil.isNullOrEmpty(old)) {
            ToastUtil.showShort(getString(R.string.acc_old_pass_hint));
        } else if (StringUtil.isNullOrEmpty(pass)) {
            ToastUtil.showShort(getString(R.string.pass_hint_str));
        } else if (!pass.equals(edAgain.getText().toString())) {
            ToastUtil.showShort(getString(R.string.acc_pass_differ));
        } else {
            // The new password is passed twice, as the password and as its confirmation, since the
            // match was already checked; old is an empty string in set mode.
            mPresenter.changePassword(old, pass, pass, type);
        }
    }

    @Override
    public void changePasswordSuccess() {
        // Only success closes the screen; a failed request leaves the typed values in place.
        finish();
    }
}
