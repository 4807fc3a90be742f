/*
 * Lets a user reset a forgotten password by phone number, in three stages. First the number is
 * checked and an image captcha is fetched through the presenter and shown in a dialog. A confirmed
 * captcha then requests an SMS code for the AES-encrypted number, and a 60-step countdown locks
 * the get-code button. The reset itself sends the encrypted number, the SMS code and the new
 * password. Results come back through the contract View callbacks, while one shared TextWatcher on
 * all three inputs keeps the reset button enabled only when none of them is empty.
 */
package com.quavonex.chazhijia.ui.loginModule.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.CodeBean;
import com.quavonex.chazhijia.ui.loginModule.contract.ResetPassContract;
import com.quavonex.chazhijia.ui.loginModule.presenter.ResetPassPresenter;
import com.quavonex.chazhijia.util.AES.AESUtil;
import com.quavonex.chazhijia.util.RxHelper;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.AsteriskPasswordTransformationMethod;
import com.quavonex.chazhijia.widget.EditViewDrawable;
import com.quavonex.chazhijia.widget.dialog.CommonDialog3;

/**
 * 描述 : 找回密码
 */
public class ResetPassActivity extends BaseActivity<ResetPassPresenter> implements ResetPassContract.View, View.OnClickListener {

    @BindView(R.id.iv_reset_pass_show)
    ImageView ivPassShow;
    @BindView(R.id.tv_reset_pass)
    TextView tvReset;
    @BindView(R.id.tv_reset_pass_get_code)
    TextView tvGetCode;
    @BindView(R.id.ed_reset_pass_phone)
    EditViewDrawable edPhone;
    @BindView(R.id.ed_reset_pass_code)
    EditText edCode;
    @BindView(R.id.ed_reset_pass_password)
    EditText edPass;

    /**
     * Whether the password is currently shown in plain text; false matches the asterisk masking
     * set in bindView.
     */
    private boolean mIsShow = false;
    /**
     * Kept between captcha fetches so a refreshed captcha updates the dialog already on screen
     * instead of opening a second one.
     */
    private CommonDialog3 dialog;
    /**
     * Number captured when a code was last requested; the dialog's confirm handler encrypts this
     * value, not the current field text, so editing the field afterwards does not change which
     * number gets the SMS.
     */
    private String mPhone = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pass;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        setBtnLeft(R.mipmap.left_icon);
        edPass.setTransformationMethod(new AsteriskPasswordTransformationMethod());

        // The same watcher is attached to all three fields, so an edit in any of them re-runs
        // isNull.
        edPhone.addTextChangedListener(textWatcher);
        edCode.addTextChangedListener(textWatcher);
        edPass.addTextChangedListener(textWatcher);

    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    @OnClick({R.id.iv_reset_pass_show, R.id.tv_reset_pass, R.id.tv_reset_pass_get_code})
    public void onClick(View view) {
        String str = "";
        // Each clickable id maps to one action; any other id does nothing.
        switch (view.getId()) {
            // Each tap flips mIsShow, swapping the transformation method and the eye icon, so two
            // taps return to the masked state.
            case R.id.iv_reset_pass_show:
                // 显示或隐藏密码
                if (mIsShow) {
                    // 隐藏密码
                    edPass.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                    Glide.with(mContext).load(R.mipmap.hide_pass_icon).into(ivPassShow);
                    mIsShow = false;
                } else {
                    // 显示密码
                    edPass.setTransformationMethod((HideReturnsTransformationMethod.getInstance()));
                    Glide.with(mContext).load(R.mipmap.show_pass_icon).into(ivPassShow);
                    mIsShow = true;
                }
                break;
            // Checks run in order and the first failure shows a toast and returns; for example, a
            // 10-digit number stops at the length check before the code field is looked at.
            case R.id.tv_reset_pass:
                String phone = edPhone.getText().toString();
                String code = edCode.getText().toString();
                String mPass = edPass.getText().toString();
                if (StringUtil.isNullOrEmpty(phone)) {
                    ToastUtil.showShort(getString(R.string.phone_input_str));
                    return;
                }
                if (phone.length() < 11) {
                    ToastUtil.showShort(getString(R.string.phone_error_str));
                    return;
                }
                if (StringUtil.isNullOrEmpty(code)) {
                    ToastUtil.showShort(getString(R.string.get_code_hint_str));
                    return;
                }
                if (StringUtil.isNullOrEmpty(mPass)) {
                    ToastUtil.showShort(getString(R.string.pass_hint_str));
                    return;
                }
                // The number is encrypted before it leaves the screen, and any CR or LF characters
                // in the encrypted text are removed so it is sent as a single line.
                str = AESUtil.encrypt(phone, "YOUR_AES_KEY_16B");
                str = str.replaceAll("\r|\n", "");
                mPresenter.forgetpwd(str, code, mPass);


                break;
            // Requesting a code validates emptiness, length of at least 11 and the mobile-number
            // pattern, then only asks for the image captcha; the SMS request waits for the
            // dialog's confirm.
            case R.id.tv_reset_pass_get_code:
                mPhone = edPhone.getText().toString();
                if (StringUtil.isNullOrEmpty(mPhone)) {
                    ToastUtil.showShort(getString(R.string.phone_input_str));
                    return;
                }
                if (mPhone.length() < 11) {
                    ToastUtil.showShort(getString(R.string.phone_error_str));
                    return;
                }
                if (!StringUtil.isMobileNumber(mPhone)) {
                    ToastUtil.showShort(getString(R.string.phone_error2_str));
                    return;
                }
                mPresenter.getYZMPic();
                break;
        }
    }

    @Override
    public void getCodeSuccess() {
        // Disabled at once so no second request can start during the countdown; onFinish
        // re-enables it and restores the black text colour.
        tvGetCode.setEnabled(false);
        // The countdown subscription is handed to the presenter through addDisposable.
        mPresenter.addDisposable(RxHelper.countdown(60, new RxHelper.onCountdownOnClickListener() {
            @Override
            public void onCountdown(long second) {
                // The label shows each remaining second value with an "s" suffix.
                tvGetCode.setText(second + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("重新获取");
                tvGetCode.setEnabled(true);
                tvGetCode.setTextColor(getResources().getColor(R.color.color_black2));
            }
        }));
    }

    @Override
    public void forgetpwdSuccess() {
        finish();
    }

    @Override
    public void getCodeFail(String str) {
        ToastUtil.showShort(str);
        tvGetCode.setText("重新获取");
        tvGetCode.setEnabled(true);
        tvGetCode.setTextColor(getResources().getColor(R.color.color_black2));
    }

    @Override
    public void getCodePicSuccess(CodeBean data) {
        // Code and image URL pass through StringUtil.isFullDef with an empty-string fallback
        // before reaching the dialog.
        toShowDialog(StringUtil.isFullDef(data.getCode(), ""), StringUtil.isFullDef(data.getImage(), ""));
    }

    /**
     * When a dialog is already showing, such as after onRefresh, only its code and image are
     * replaced and setUiBeforShow redraws it; otherwise a new non-cancelable dialog is built with
     * its callbacks.
     */
    private void toShowDialog(String code, String imgUrl) {
        if (dialog != null && dialog.isShowing()) {
            dialog.code(code);
            dialog.imgUrl(imgUrl);
            dialog.setUiBeforShow();
        } else {
            dialog = new CommonDialog3(mContext);
            dialog.code(code);
            dialog.imgUrl(imgUrl);

            dialog.setOnCallBack(new CommonDialog3.OnCallBack() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                }

                @Override
                public void onRefresh() {
                    // A new captcha's success calls toShowDialog again, which takes the update
                    // branch because this dialog is still showing.
                    mPresenter.getYZMPic();
                }

                @Override
                public void onConfirm(boolean flag) {
                    // A false flag only shows the image-code error toast and leaves the dialog
                    // open for another attempt.
                    if (!flag) {
                        ToastUtil.showShort(App.getAppResources().getString(R.string.get_img_code_error_str));
                    } else {
                        String str = AESUtil.encrypt(mPhone, "YOUR_AES_KEY_16B");
                        str = str.replaceAll("\r|\n", "");
                        mPresenter.getVerifyingCode(str);
                        // Greyed here until getCodeFail or the countdown's onFinish sets the
                        // colour back.
                        tvGetCode.setTextColor(getResources().getColor(R.color.color_hui4));
                        dialog.dismiss();
                    }
                }
            });


            // With both settings off, the dialog closes only through its cancel callback or a
            // confirmed code.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }


    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only afterTextChanged acts, and it fires for whichever of the three fields changed.
            isNull();
        }
    };

    /**
     * Enables the reset button with a green background only when phone, code and password are all
     * non-empty, otherwise disables it with a grey background; format checks are left to onClick.
     */
    private void isNull() {
        String code = edCode.getText().toString();
        String pass = edPass.getText().toString();
        String phone = edPhone.getText().toString();
        if (StringUtil.isNullOrEmpty(code) || StringUtil.isNullOrEmpty(pass) || StringUtil.isNullOrEmpty(phone)) {
            tvReset.setBackgroundResource(R.drawable.shape_gray_radius_30);
            tvReset.setEnabled(false);
        } else {
            tvReset.setBackgroundResource(R.drawable.shape_green_radius_30);
            tvReset.setEnabled(true);
        }

    }

}
