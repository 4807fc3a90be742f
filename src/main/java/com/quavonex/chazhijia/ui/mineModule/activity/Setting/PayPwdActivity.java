/*
 * Screen for setting or resetting a payment password with an SMS code. The extras carry the phone
 * number and a flag that picks the title and hint texts. Tapping get-code asks the presenter for
 * an image captcha. A correct captcha answer encrypts the phone number and requests the SMS code,
 * and getCodeSuccess then starts a 60-second countdown on the button. Tapping commit checks the
 * inputs locally before handing them to the presenter, and onSuccess closes the screen.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.CodeBean;
import com.quavonex.chazhijia.ui.mineModule.contract.PayPwdContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.PayPwdPresenter;
import com.quavonex.chazhijia.util.AES.AESUtil;
import com.quavonex.chazhijia.util.RxHelper;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.dialog.CommonDialog3;

/**
 * ﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏﹏
 * <p>
 * <p>
 * 文件名：支付密码设置
 */
public class PayPwdActivity extends BaseActivity<PayPwdPresenter> implements PayPwdContract.View {

    private String mobile;
    /**
     * Stays true when there are no extras or no such key, so the set-password texts are shown.
     */
    private boolean is_paypwd = true;
    @BindView(R.id.tv_set_title)
    TextView tvSetTitle;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.ed_again_pwd)
    EditText edAgainPwd;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private CommonDialog3 dialog;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (null != extras) {
            mobile = extras.getString("mobile");
            is_paypwd = extras.getBoolean("is_paypwd", true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_pwd;
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        if (is_paypwd) {
            setCenTitle("设置支付密码");
            tvSetTitle.setText("设置支付密码后才可进行钱包提现、支付操作");
        } else {
            setCenTitle("重置支付密码");
            tvSetTitle.setText("重置后请用新的密码进行钱包提现、支付操作");
        }
        tvMobile.setText(mobile);
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_get_code, R.id.tv_commit})
    public void onViewClicked(View view) {
        int nId = view.getId();
        if (nId == R.id.tv_get_code) {
            mPresenter.getYZMPic();
        } else if (nId == R.id.tv_commit) {
            // The number sent is the one shown on screen, which bindView fills from the extras.
            String mobile = tvMobile.getText().toString();
            String code = edCode.getText().toString();
            String newPwd = edPwd.getText().toString();
            String newPwds = edAgainPwd.getText().toString();
            if (StringUtil.isNullOrEmpty(code)) {
                ToastUtil.showShort(getString(R.string.get_code_hint_str));
                return;
            }
            if (TextUtils.isEmpty(newPwd)) {
                ToastUtil.showShort("请设置支付密码");
                return;
            }
            // Only a minimum length is checked, so any 6 or more characters pass. For example,
            // 12345 is rejected and 1234567 is accepted.
            if (newPwd.length() < 6) {
                ToastUtil.showShort("请设置6位数字支付密码");
                return;
            }

            if (TextUtils.isEmpty(newPwds)) {
                ToastUtil.showShort("请再次输入支付密码");
                return;
            }
            // Both fields must match exactly before the request goes out. The repeated value is
            // sent as well.
            if (!newPwd.equals(newPwds)) {
                ToastUtil.showShort("两次输入的密码不一致");
                return;
            }
            mPresenter.setPayPwd(mobile, code, newPwd, newPwds);
        }
    }

    //改变按钮状态
    @Override
    public void getCodeSuccess() {
        tvGetCode.setEnabled(false);
        // The countdown subscription is handed to the presenter through addDisposable. The button
        // stays disabled until onFinish restores its text, colour and enabled state.
        mPresenter.addDisposable(RxHelper.countdown(60L, new RxHelper.onCountdownOnClickListener() {
            @Override
            public void onCountdown(long count) {
                tvGetCode.setText(count + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("重新获取");
                tvGetCode.setEnabled(true);
                tvGetCode.setTextColor(getResources().getColor(R.color.color_black2));
            }
        }));
    }

    /**
     * Restores the button the same way the countdown's onFinish does, so the user can ask again.
     */
    @Override
    public void getCodeFail(String str) {
        tvGetCode.setText("重新获取");
        tvGetCode.setEnabled(true);
        tvGetCode.setTextColor(getResources().getColor(R.color.color_black2));
    }

    @Override
    public void onSuccess() {
        finish();
    }

    @Override
    public void getCodePicSuccess(CodeBean codeBean) {
        String code = StringUtil.isFullDef(codeBean.getCode(), "");
        String url = StringUtil.isFullDef(codeBean.getImage(), "");
        toShowDialog(code, url);
    }

    /**
     * While the dialog is showing it is reused. A refresh from the dialog calls getYZMPic again,
     * and the new captcha arrives here and only updates the open dialog's code, image and UI, so
     * no second dialog opens.
     */
    private void toShowDialog(String code, String url) {
        CommonDialog3.OnCallBack onCallBack;
        if (null == dialog || !dialog.isShowing()) {
            dialog = new CommonDialog3(mContext);
            dialog.code(code);
            dialog.imgUrl(url);
            onCallBack = new CommonDialog3.OnCallBack() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                }

                @Override
                public void onRefresh() {
                    mPresenter.getYZMPic();
                }

                @Override
                public void onConfirm(boolean isRight) {
                    if (isRight) {
                        // The phone number is encrypted and the SMS code requested only after the
                        // captcha matches. Line breaks are removed from the encrypted text before
                        // it is sent.
                        String mobile2 = AESUtil.encrypt(mobile, "AES_KEY_PLACEHOLDER");
                        //过滤换行符
                        mobile2 = mobile2.replaceAll("\r|\n", "");
                        //调用api获取验证码
                        mPresenter.getVerifyingCode(mobile2);
                        // The button text colour set here is restored when the countdown ends or
                        // the request fails.
                        tvGetCode.setTextColor(getResources().getColor(R.color.color_hui4));
                        dialog.dismiss();
                    } else {
                        ToastUtil.showShort(App.getAppResources().getString(R.string.get_img_code_error_str));
                    }
                }
            };
            dialog.setOnCallBack(onCallBack);
            // The dialog can only close through its own callbacks, not by tapping outside it or
            // pressing back.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            dialog.code(code);
            dialog.imgUrl(url);
            dialog.setUiBeforShow();
        }
    }
}
