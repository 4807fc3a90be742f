/*
 * Sets or resets the wallet pay password in one form. The user passes an image captcha, receives
 * an SMS code on the bound phone, enters a new password twice and submits it to the presenter. The
 * code button's state follows the presenter's callbacks, and a successful change closes the
 * screen.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Setting;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.CodeBean;
import com.quavonex.chazhijia.ui.mineModule.contract.SettingPayPassContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.SettingPayPassPresenter;
import com.quavonex.chazhijia.util.SmsCodeButton;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;

/**
 * Sets (type 1) or resets (type 2) the wallet pay password of the bound phone (extra "phone"),
 * with an SMS code to that phone.
 */
public class SettingPayPassActivity extends BaseActivity<SettingPayPassPresenter> implements SettingPayPassContract.View {

    private String phone;
    private boolean set;
    private EditText edCode;
    private EditText edPwd;
    private EditText edAgain;
    private SmsCodeButton codeButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_pwd;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        phone = extras == null ? "" : extras.getString("phone", "");
        // Missing extras or a missing type mean setting; any type other than 1 means resetting.
        set = extras == null || extras.getInt("type", 1) == 1;
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        setCenTitle(getString(set ? R.string.setting_pay_pass_str : R.string.reset_pay_pass_str));
        ((TextView) findViewById(R.id.tv_set_title)).setText(set ? R.string.acc_pay_pass_set_tip : R.string.acc_pay_pass_reset_tip);
        ((TextView) findViewById(R.id.tv_mobile)).setText(phone);
        edCode = findViewById(R.id.ed_code);
        edPwd = findViewById(R.id.ed_pwd);
        edAgain = findViewById(R.id.ed_again_pwd);
        // The helper wraps the get-code view and is driven by the captcha, sent and failed
        // callbacks below.
        codeButton = new SmsCodeButton(findViewById(R.id.tv_get_code));
        // A tap first asks for the picture captcha, not the SMS; the SMS is requested only from
        // the captcha step.
        findViewById(R.id.tv_get_code).setOnClickListener(v -> mPresenter.getYZMPic());
        findViewById(R.id.tv_commit).setOnClickListener(v -> {
            String code = edCode.getText().toString();
            String pwd = edPwd.getText().toString();
            // Checks run in this order and only the first failure is shown: empty code, then a
            // password under six characters (so 12345 is rejected and 123456 passes), then a
            // mismatch with the repeat.
            if (StringUtil.isNullOrEmpty(code)) {
                ToastUtil.showShort(getString(R.string.get_code_hint_str));
            } else if (pwd.length() < 6) {
                ToastUtil.showShort(getString(R.string.acc_pay_pass_hint));
            } else if (!pwd.equals(edAgain.getText().toString())) {
                ToastUtil.showShort(getString(R.string.acc_pass_differ));
            } else {
                // The same password goes in as both the new password and its confirmation, since
                // the two were already compared above.
                mPresenter.changePayPass(phone, code, pwd, pwd);
            }
        });
    }

    @Override
    public void getCodePicSuccess(CodeBean bean) {
        // The first callback fetches a fresh captcha image, and the second sends the SMS code to
        // phone.
        codeButton.captcha(bean, mPresenter::getYZMPic, () -> mPresenter.getVerifyingCode(phone));
    }

    @Override
    public void getCodeSuccess() {
        codeButton.sent(mPresenter);
    }

    @Override
    public void getCodeFail(String massage) {
        codeButton.failed();
    }

    @Override
    public void changePhoneSuccess() {
        finish();
    }
}
