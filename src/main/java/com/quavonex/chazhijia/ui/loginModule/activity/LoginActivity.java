/*
 * Signs the user in by password, by SMS code or through WeChat. An SMS code takes three steps: the
 * get-code click checks the phone and asks for an image captcha, getCodePicSuccess shows it in a
 * dialog, and a confirmed dialog requests the code for the encrypted phone, after which
 * getCodeSuccess runs a 60-second countdown. WeChat login sends an auth request, and onResume then
 * reads the stored user info and calls thirdlogin with its unionid. An error code of -107 from
 * that call opens ThirdLoginActivity with the saved WeChatBean. loginSuccess routes to a main
 * screen by stored user type or, after a code login with no password set, to password setup.
 */
package com.quavonex.chazhijia.ui.loginModule.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.CodeBean;
import com.quavonex.chazhijia.bean.GetTokeanBean;
import com.quavonex.chazhijia.bean.WeChatBean;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.ui.MainActivity;
import com.quavonex.chazhijia.ui.loginModule.contract.LoginContract;
import com.quavonex.chazhijia.ui.loginModule.presenter.LoginPresenter;
import com.quavonex.chazhijia.ui.shopModule.ShopMainActivity;
import com.quavonex.chazhijia.ui.shopModule.activity.Setting.ChangePasswordActivity;
import com.quavonex.chazhijia.util.AES.AESUtil;
import com.quavonex.chazhijia.util.EditTextListenActivateBtnHelper;
import com.quavonex.chazhijia.util.KeyboardStateObserver;
import com.quavonex.chazhijia.util.RxHelper;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.AsteriskPasswordTransformationMethod;
import com.quavonex.chazhijia.widget.dialog.CommonDialog3;
import com.luck.picture.lib.rxbus2.RxBus;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {
    @BindView(R.id.tv_login_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_login_land)
    TextView tvLoginLand;
    @BindView(R.id.tv_login_account_reg)
    TextView tvLoginAccountReg;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;
    @BindView(R.id.iv_reg_show_pass)
    ImageView ivPassShow;
    @BindView(R.id.ll_wechat_login)
    LinearLayout llWechatLogin;
    @BindView(R.id.ll_pwd_login)
    LinearLayout llPwdLogin;
    @BindView(R.id.ll_code_login)
    LinearLayout llCodeLogin;
    @BindView(R.id.ed_login_phone)
    EditText edPhone;
    @BindView(R.id.ed_login_code)
    EditText edCode;
    @BindView(R.id.ed_pass_login_password)
    EditText edPass;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Rebuilt whenever the mode changes, so the login button watches the phone field together with
     * either the password field or the code field.
     */
    private EditTextListenActivateBtnHelper editTextListenActivateBtnHelper;
    private CommonDialog3 dialog;
    private IWXAPI api;//像微信发送请求

    private boolean loginType = true;//true 密码登录  false 验证码登录
    private boolean mIsShow = false;
    /**
     * Set when a WeChat auth request is sent. onResume handles stored WeChat info only while this
     * is true, and clears it once no info is found.
     */
    boolean wechatLoginFlag = false;
    /**
     * Captured at the get-code click and encrypted later in onConfirm, so edits to the phone field
     * after that click do not change the number sent.
     */
    private String mPhone = "";//保存手机号用于获取验证码
    /**
     * Non-null only after onResume has parsed WeChat info; onErrorCode needs it to open the
     * binding screen.
     */
    private WeChatBean weChatBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.white);
        setBtnLeft(R.mipmap.delete2_icon);
        SpUtils.setParam("token", "");//清除缓存里的token
        // Together with the cleared token, this drops the current session whenever the login
        // screen is built.
        App.getInstance().outLogin();

        // Chooses the watched input from the current mode, in the same way as the toggle in
        // onClick.
        if (loginType) {
            editTextListenActivateBtnHelper = new EditTextListenActivateBtnHelper(tvLoginLand, edPass, edPhone);
        } else {
            editTextListenActivateBtnHelper = new EditTextListenActivateBtnHelper(tvLoginLand, edCode, edPhone);
        }
        editTextListenActivateBtnHelper.setmDefStyle(2);
        regToWx();

        if (loginType) {
            llPwdLogin.setVisibility(View.VISIBLE);
            llCodeLogin.setVisibility(View.GONE);
            tvLoginType.setText(getString(R.string.code_login_str));
        } else {
            llPwdLogin.setVisibility(View.GONE);
            llCodeLogin.setVisibility(View.VISIBLE);
            tvLoginType.setText(getString(R.string.password_login_str));
        }
        // Masked by default, which matches mIsShow starting as false.
        edPass.setTransformationMethod(new AsteriskPasswordTransformationMethod());

        KeyboardStateObserver.getKeyboardStateObserver(this)
                .setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                        llBottom.setVisibility(View.GONE);
                    }

                    @Override
                    public void onKeyboardHide() {
                        llBottom.setVisibility(View.VISIBLE);

                    }
                });
    }

    /**
     * 注册到微信
     */
    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        //将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on return from the WeChat app. If parsing throws partway, the keys read before the
        // failure keep their values and the rest stay "". Example: with no "sex" key, openId and
        // unionid are set but name and imgUrl stay "". thirdlogin is still called in that case.
        if (wechatLoginFlag) {
            String userInfo = (String) SpUtils.getParam("wechat_user_info", "");
            String openId = "";
            String unionid = "";
            String sex = "";
            String name = "";
            String imgUrl = "";
            if (!TextUtils.isEmpty(userInfo)) {
                try {
                    JSONObject jsonObject = new JSONObject(userInfo);
                    openId = jsonObject.getString("openid");
                    unionid = jsonObject.getString("unionid");
                    sex = jsonObject.getString("sex");
                    name = jsonObject.getString("nickname");
                    imgUrl = jsonObject.getString("headimgurl");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                weChatBean = new WeChatBean(unionid, name, imgUrl);
                mPresenter.thirdlogin(unionid);//微信登录成功后去登录授权，不成功则去绑定授权
            } else {
                // With info present the flag stays set. loginSuccess empties wechat_user_info, so
                // a later resume finds nothing and clears the flag here.
                wechatLoginFlag = false;
            }
        }
    }

    @OnClick({R.id.rl_title_bar_left, R.id.tv_login_get_code, R.id.tv_login_account_reg, R.id.tv_login_type, R.id.tv_login_land,
            R.id.ll_wechat_login, R.id.iv_reg_show_pass})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_reg_show_pass:
                // Toggles between asterisk masking and plain text and swaps the eye icon to match.
                if (mIsShow) {
                    edPass.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                    Glide.with(mContext).load(R.mipmap.hide_pass_icon).into(ivPassShow);
                    mIsShow = false;
                } else {
                    edPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    Glide.with(mContext).load(R.mipmap.show_pass_icon).into(ivPassShow);
                    mIsShow = true;
                }
                break;
            case R.id.ll_wechat_login:
                if (!api.isWXAppInstalled()) {
                    ToastUtil.showShort("您的设备未安装微信客户端");

                } else {
                    wechatLoginFlag = true;
                    // Marks in SpUtils that a WeChat login is under way, before control leaves for
                    // the WeChat app.
                    SpUtils.setParam("weChatLogin", "1");
                    // send oauth request
                    final SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo asks WeChat for user-info permission; WeChat returns the
                    // state value with its response.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                }
                break;
            case R.id.rl_title_bar_left:
                finish();
                break;
            case R.id.tv_login_account_reg:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_login_get_code:
                // Checks in order: empty, shorter than 11 characters, then
                // StringUtil.isMobileNumber. Example: "1380013" has 7 characters and gets
                // phone_error_str. A valid number first fetches an image captcha, not the SMS
                // code.
                mPhone = edPhone.getText().toString();
                if (StringUtil.isNullOrEmpty(mPhone)) {
                    ToastUtil.showShort(getString(R.string.phone_input_str));
                    return;
                } else if (mPhone.length() < 11) {
                    ToastUtil.showShort(getString(R.string.phone_error_str));
                    return;
                } else if (!StringUtil.isMobileNumber(mPhone)) {
                    ToastUtil.showShort(getString(R.string.phone_error2_str));
                    return;
                }
                mPresenter.getYZMPic();
                break;
            case R.id.tv_login_land:
                // Both inputs are read, but only the one for the current mode is used. The phone
                // is checked for emptiness and length only.
                String code = edCode.getText().toString();
                String pass = edPass.getText().toString();
                String phone = edPhone.getText().toString();
                if (StringUtil.isNullOrEmpty(phone)) {
                    ToastUtil.showShort(getString(R.string.phone_input_str));
                    return;
                } else if (phone.length() < 11) {
                    ToastUtil.showShort(getString(R.string.phone_error_str));
                    return;
                }

                if (loginType) {
                    if (TextUtils.isEmpty(pass)) {
                        ToastUtil.showShort(getString(R.string.pass_hint_str));
                        return;
                    }
                    mPresenter.passLogin(phone, pass);
                } else {
                    if (StringUtil.isNullOrEmpty(code)) {
                        ToastUtil.showShort(getString(R.string.get_code_hint_str));
                        return;
                    }
                    mPresenter.codeLogin(phone, code);
                }

                break;
            case R.id.tv_login_type:
                // Code mode clears the right title button; password mode puts the forgot-password
                // link there, which opens ResetPassActivity.
                if (loginType) {
                    loginType = false;
                    tvLoginType.setText(getString(R.string.password_login_str));
                    setBtnRight("", null);
                } else {
                    loginType = true;
                    tvLoginType.setText(getString(R.string.code_login_str));
                    setBtnRight(getString(R.string.forget_password_str), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(ResetPassActivity.class);
                        }
                    });
                }

                if (loginType) {
                    llPwdLogin.setVisibility(View.VISIBLE);
                    llCodeLogin.setVisibility(View.GONE);
                } else {
                    llPwdLogin.setVisibility(View.GONE);
                    llCodeLogin.setVisibility(View.VISIBLE);
                }

                if (loginType) {
                    editTextListenActivateBtnHelper = new EditTextListenActivateBtnHelper(tvLoginLand, edPass, edPhone);
                } else {
                    editTextListenActivateBtnHelper = new EditTextListenActivateBtnHelper(tvLoginLand, edCode, edPhone);
                }
                break;
        }
    }



    @Override
    public void getCodeSuccess() {
        tvGetCode.setEnabled(false);
        mPresenter.addDisposable(RxHelper.countdown(60, new RxHelper.onCountdownOnClickListener() {
            @Override
            public void onCountdown(long num) {
                tvGetCode.setText(num + "s");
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
    public void getCodeFail(String msg) {
        tvGetCode.setText("重新获取");
        tvGetCode.setEnabled(true);
        tvGetCode.setTextColor(getResources().getColor(R.color.color_black2));
    }

    @Override
    public void loginSuccess(GetTokeanBean mBean) {
        SpUtils.setParam("wechat_user_info", "");
        RxBus.getDefault().post(new RefreshEvent(0, null));
        int userType = (int) SpUtils.getParam("USERTYPE", 0);
        String set = StringUtil.isFullDef(mBean.getIs_setpwd(),"");//是否设置密码  0-没有  1-有
        if (!loginType&&set.equals("0")){
            Bundle bundle2 = new Bundle();
            bundle2.putInt("type", 4);//修改密码
            startActivity(ChangePasswordActivity.class, bundle2);
        }else {
            if (userType == 1) {
                App.getInstance().finishOther(ShopMainActivity.class);
            } else {
                App.getInstance().finishOther(MainActivity.class);
            }
        }
        finish();
    }

    @Override
    public void getCodePicSuccess(CodeBean mBean) {
        toShowDialog(StringUtil.isFullDef(mBean.getCode(), ""), StringUtil.isFullDef(mBean.getImage(), ""));
    }

    /**
     * When the dialog is already showing (the refresh path), its code and image are updated in
     * place. Otherwise a new dialog is built that back and outside touches cannot dismiss.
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
                    // Fetches a new captcha, which comes back through getCodePicSuccess into the
                    // dialog that is already showing.
                    mPresenter.getYZMPic();
                }

                @Override
                public void onConfirm(boolean isSuccess) {
                    // On success the saved mPhone is encrypted, with carriage returns and line
                    // feeds removed from the result, and sent for the SMS code. The get-code text
                    // is dimmed until getCodeSuccess or getCodeFail restores it.
                    if (isSuccess) {
                        String phone = AESUtil.encrypt(mPhone, "YOUR_AES_KEY").replaceAll("\r|\n", "");
                        mPresenter.getVerifyingCode(phone);
                        tvGetCode.setTextColor(getResources().getColor(R.color.color_hui4));
                        dialog.dismiss();
                    } else {
                        ToastUtil.showShort(App.getAppResources().getString(R.string.get_img_code_error_str));
                    }
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }

    }

    @Override
    public void onErrorCode(BaseResponse model) {
        // The base handling runs first. -107 opens ThirdLoginActivity only when WeChat info was
        // parsed; other logins with that code do nothing more here.
        super.onErrorCode(model);
        if (model.errcode.equals("-107")) {//未绑定（注册）
            if (weChatBean != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("weChatBean", weChatBean);
                startActivity(ThirdLoginActivity.class, bundle);
            }
        }
    }
}
