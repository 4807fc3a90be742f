/*
 * Changes the bound phone in two SMS steps, one per number, keyed by state 1 for the old number
 * and 2 for the new. Each step first asks for a captcha picture; getCodePicSuccess hands it to
 * that state's SmsCodeButton, which then triggers the SMS request. getCodeSuccess and getCodeFail
 * report back to the same button. The commit button sends both codes with both numbers, and
 * success closes the screen.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Setting;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.CodeBean;
import com.quavonex.chazhijia.ui.shopModule.contract.ChangePhoneContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.ChangePhonePresenter;
import com.quavonex.chazhijia.util.SmsCodeButton;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;

/**
 * Changes the bound phone (extra "phone"): an SMS code to the old number (state 1) and one to the
 * new (state 2), then both codes with the new number.
 */
public class ChangePhoneActivity extends BaseActivity<ChangePhonePresenter> implements ChangePhoneContract.View {

    private String phone;
    private EditText edOldCode;
    private EditText edNew;
    private EditText edNewCode;
    /**
     * Indexed by state - 1: slot 0 drives the old number's button and slot 1 the new number's.
     */
    private SmsCodeButton[] codeButtons;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing phone becomes "", which is then both shown and sent as the old number.
        phone = extras == null ? "" : extras.getString("phone", "");
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        setCenTitle(getString(R.string.acc_change_phone));
        ((TextView) findViewById(R.id.tv_change_phone_old)).setText(getString(R.string.acc_old_phone, phone));
        edOldCode = findViewById(R.id.ed_change_phone_old_code);
        edNew = findViewById(R.id.ed_change_phone_new);
        edNewCode = findViewById(R.id.ed_change_phone_new_code);
        codeButtons = new SmsCodeButton[]{new SmsCodeButton(findViewById(R.id.tv_change_phone_old_get_code)),
                new SmsCodeButton(findViewById(R.id.tv_change_phone_new_get_code))};
        // The old number comes from the extra, so it is not checked before asking for a captcha.
        findViewById(R.id.tv_change_phone_old_get_code).setOnClickListener(v -> mPresenter.getYZMPic(1));
        // The new number is checked before any captcha request, so an invalid number never reaches
        // the SMS step.
        findViewById(R.id.tv_change_phone_new_get_code).setOnClickListener(v -> {
            if (newPhoneOk()) {
                mPresenter.getYZMPic(2);
            }
        });
        findViewById(R.id.tv_change_phone_commit).setOnClickListener(v -> {
            String oldCode = edOldCode.getText().toString();
            String newCode = edNewCode.getText().toString();
            // Both codes are required before the new number is checked; only then are the old
            // phone, old code, new number and new code sent.
            if (StringUtil.isNullOrEmpty(oldCode) || StringUtil.isNullOrEmpty(newCode)) {
                ToastUtil.showShort(getString(R.string.get_code_hint_str));
            } else if (newPhoneOk()) {
                mPresenter.changePhone(phone, oldCode, edNew.getText().toString(), newCode);
            }
        });
    }

    /**
     * True when the new number looks like a mobile number; otherwise says what is wrong.
     */
    private boolean newPhoneOk() {
        String p = edNew.getText().toString();
        // Checks run in order: empty gives phone_input_str, fewer than 11 characters gives
        // phone_error_str, and a failed isMobileNumber gives phone_error2_str; 0 means valid,
        // since Android resource ids are never 0.
        int error = StringUtil.isNullOrEmpty(p) ? R.string.phone_input_str : p.length() < 11 ? R.string.phone_error_str
                : !StringUtil.isMobileNumber(p) ? R.string.phone_error2_str : 0;
        if (error != 0) {
            ToastUtil.showShort(getString(error));
        }
        return error == 0;
    }

    @Override
    public void getCodePicSuccess(CodeBean data, int state) {
        // The first callback reloads the picture for the same state, and the second asks for the
        // SMS code; for state 2, the new number is read when the captcha is passed, so it may
        // differ from the number checked earlier.
        codeButtons[state - 1].captcha(data, () -> mPresenter.getYZMPic(state),
                () -> mPresenter.getVerifyingCode(state == 1 ? phone : edNew.getText().toString(), state));
    }

    @Override
    public void getCodeSuccess(int state) {
        // For example, state 2 updates codeButtons[1], the new number's button.
        codeButtons[state - 1].sent(mPresenter);
    }

    @Override
    public void getCodeFail(String errorMsg, int state) {
        codeButtons[state - 1].failed();
    }

    @Override
    public void changePhoneSuccess() {
        finish();
    }
}
