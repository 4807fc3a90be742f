/*
 * Finishes a WeChat sign-in by linking a phone number, in one of two modes switched by changeType:
 * register a new account and bind it, which also needs the agreement checkbox and a region, or
 * bind an existing phone account. Getting a code validates the number, shows an image captcha
 * dialog, then requests an SMS code for the AES-encrypted number and runs a 60-step countdown.
 * Submitting sends the phone, the SMS code, the region ids and the WeChat unionid, nickname and
 * photo to bindreg. On success it clears the stored WeChat info, posts a RefreshEvent, and closes
 * other activities except the shop or user main screen. It opens InterestActivity only in register
 * mode.
 */
package com.quavonex.chazhijia.ui.loginModule.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.CodeBean;
import com.quavonex.chazhijia.bean.WeChatBean;
import com.quavonex.chazhijia.constants.BaseUrl;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.ui.MainActivity;
import com.quavonex.chazhijia.ui.WebActivity;
import com.quavonex.chazhijia.ui.loginModule.contract.ThirdLoginContract;
import com.quavonex.chazhijia.ui.loginModule.presenter.ThirdLoginPresenter;
import com.quavonex.chazhijia.ui.shopModule.ShopMainActivity;
import com.quavonex.chazhijia.util.AES.AESUtil;
import com.quavonex.chazhijia.util.ETBtnHelper;
import com.quavonex.chazhijia.util.RxHelper;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.dialog.CommonDialog3;
import com.luck.picture.lib.rxbus2.RxBus;

/**
 * 描述 : 第三方登录 注册绑定
 */
public class ThirdLoginActivity extends BaseActivity<ThirdLoginPresenter> implements ThirdLoginContract.View {

    @BindView(R.id.tv_login_title)
    TextView tvLoginTitle;
    @BindView(R.id.ed_register_phone)
    EditText edRegisterPhone;
    @BindView(R.id.ed_register_code)
    EditText edRegisterCode;
    @BindView(R.id.tv_register_get_code)
    TextView tvRegisterGetCode;
    @BindView(R.id.ed_register_address)
    EditText edRegisterAddress;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_register_tip1)
    TextView tvRegisterTip1;
    @BindView(R.id.tv_register_tip2)
    TextView tvRegisterTip2;
    @BindView(R.id.cb_register_tip)
    CheckBox cbRegisterTip;
    @BindView(R.id.tv_change_type)
    TextView tvChangeType;
    @BindView(R.id.ll_reg_bind)
    LinearLayout llRegBind;
    @BindView(R.id.lin_register_address)
    LinearLayout linRegisterAddress;

    private CommonDialog3 dialog;

    // 登录返回信息
    private WeChatBean weChatBean;

    /**
     * Set by both the get-code and submit clicks; the captcha confirm handler encrypts whatever
     * value it holds then.
     */
    private String mPhone;

    // 选择省市县，对应索引
    private int opt1;
    private int opt2;
    private int opt3;
    /**
     * Filled only by onChooseAddress, so they stay null until a region is picked and are sent as
     * they are in bind mode.
     */
    private String provinceId;
    private String cityId;
    private String areaId;

    // true 第一种，注册绑定，false 第二种绑定已有手机号
    private boolean mTypeFlag = true;

    /**
     * Rebuilt on every mode switch; the register-mode helper also takes the address field, the
     * bind-mode one only phone and code.
     */
    private ETBtnHelper edHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_third_login;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            weChatBean = (WeChatBean) extras.getSerializable("weChatBean");
        }
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.white);
        setCenTitle("");
        setCenTitleColor(R.color.white);
        setBtnLeft(R.mipmap.left_icon);
        // The agreement box starts checked, so the register-mode check passes unless the user
        // unticks it.
        cbRegisterTip.setChecked(true);
        changeType();
        // Clears the stored "wechat_user_info" value when the screen is set up; getRegisterSuccess
        // clears it again.
        SpUtils.setParam("wechat_user_info", "");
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

    @OnClick({R.id.tv_register_get_code, R.id.cb_register_tip, R.id.tv_register_tip1, R.id.tv_register_tip2,
            R.id.tv_register, R.id.tv_change_type, R.id.ed_register_address, R.id.lin_register_address})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Both the address field and its row open the region picker, with results arriving in
            // onChooseAddress.
            case R.id.ed_register_address:
            case R.id.lin_register_address:
                mPresenter.getAddressList(this, opt1, opt2, opt3);
                break;
            // Phone and code checks apply in both modes; the agreement and region checks apply
            // only in register mode, each failing check showing a toast and returning.
            case R.id.tv_register:
                mPhone = edRegisterPhone.getText().toString();
                String code = edRegisterCode.getText().toString();
                if (StringUtil.isNullOrEmpty(mPhone)) {
                    ToastUtil.showShort(getString(R.string.phone_input_str));
                    return;
                }
                if (mPhone.length() < 11) {
                    ToastUtil.showShort(getString(R.string.phone_error_str));
                    return;
                }

                if (StringUtil.isNullOrEmpty(code)) {
                    ToastUtil.showShort(getString(R.string.get_code_hint_str));
                    return;
                }
                if (mTypeFlag) {
                    if (!cbRegisterTip.isChecked()) {
                        ToastUtil.showShort("请阅读并同意用户服务协议和隐私声明");
                        return;
                    }

                    if (TextUtils.isEmpty(edRegisterAddress.getText().toString())) {
                        ToastUtil.showShort("请选择注册地区");
                        return;
                    }
                }

                mPresenter.bindreg(mPhone, code, provinceId, cityId, areaId, weChatBean.getUnionid(),
                        weChatBean.getNickname(), weChatBean.getPhoto());

                break;
            // Validates emptiness, length of at least 11 and the mobile pattern, then only fetches
            // the image captcha; the SMS request waits for the dialog's confirm.
            case R.id.tv_register_get_code:
                mPhone = edRegisterPhone.getText().toString();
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
            // Both agreement links open WebActivity with a title and a URL from BaseUrl in a
            // bundle.
            case R.id.tv_register_tip1:
                bundle.putString("title", "用户服务协议");
                bundle.putString("url", BaseUrl.USER_INFO_URL);
                startActivity(WebActivity.class, bundle);
                break;
            case R.id.tv_register_tip2:
                bundle.putString("title", "隐私声明");
                bundle.putString("url", BaseUrl.PRIVACY_CLAUSE_URL);
                startActivity(WebActivity.class, bundle);
                break;
            case R.id.tv_change_type:
                changeType();
                break;
        }
    }

    /**
     * Flips the mode and updates the title, button and switch texts to match; bind mode hides
     * llRegBind, register mode shows it again.
     */
    public void changeType() {
        if (mTypeFlag) {
            mTypeFlag = false;
            tvLoginTitle.setText("微信账号已登录\n绑定已有手机账号");
            tvRegister.setText("立即绑定");
            tvChangeType.setText("注册并绑定账号");
            llRegBind.setVisibility(View.GONE);
            edHelper = new ETBtnHelper(tvRegister, edRegisterPhone, edRegisterCode);
        } else {
            mTypeFlag = true;
            tvLoginTitle.setText("微信账号已登录\n注册并绑定手机账号");
            tvRegister.setText("注册并绑定账号");
            tvChangeType.setText("绑定已有账号");
            llRegBind.setVisibility(View.VISIBLE);
            edHelper = new ETBtnHelper(tvRegister, edRegisterPhone, edRegisterCode, edRegisterAddress);
        }

    }

    @Override
    public void getCodeSuccess() {
        // Disabled for the whole countdown; onFinish re-enables it with "重新获取" and black text.
        tvRegisterGetCode.setEnabled(false);
        mPresenter.addDisposable(RxHelper.countdown(60, new RxHelper.onCountdownOnClickListener() {
            @Override
            public void onCountdown(long second) {
                tvRegisterGetCode.setText(second + "s");
            }

            @Override
            public void onFinish() {
                tvRegisterGetCode.setText("重新获取");
                tvRegisterGetCode.setEnabled(true);
                tvRegisterGetCode.setTextColor(getResources().getColor(R.color.color_black2));
            }
        }));
    }

    @Override
    public void getCodeFail(String str) {
        ToastUtil.showShort(str);
        tvRegisterGetCode.setText("重新获取");
        tvRegisterGetCode.setEnabled(true);
        tvRegisterGetCode.setTextColor(getResources().getColor(R.color.color_black2));
    }

    @Override
    public void getCodePicSuccess(CodeBean data) {
        toShowDialog(StringUtil.isFullDef(data.getCode(), ""), StringUtil.isFullDef(data.getImage(), ""));
    }

    @Override
    public void getRegisterSuccess() {
        ToastUtil.showShort("绑定成功");
        SpUtils.setParam("wechat_user_info", "");
        // Posts a RefreshEvent with code 0 and no payload to RxBus subscribers.
        RxBus.getDefault().post(new RefreshEvent<>(0, null));

        // USERTYPE defaults to 0; a value of 1 keeps ShopMainActivity, and any other value keeps
        // MainActivity while the other activities are finished.
        if ((int) SpUtils.getParam("USERTYPE", 0) == 1) { //1商家 0用户
            App.getInstance().finishOther(ShopMainActivity.class);
        } else {
            App.getInstance().finishOther(MainActivity.class);
        }

        // 注册跳兴趣页面
        if (mTypeFlag) {
            startActivity(InterestActivity.class);
        }
        finish();
    }

    /**
     * 选择城市回调
     *
     * @param options1       选中的省份INDEX
     * @param options2       选中的城市INDEX
     * @param options3       选中的县区INDEX
     * @param address        选中的省市区名称
     * @param provinceId     省份Id
     * @param cityId         城市Id
     * @param areaId         县区Id
     */
    @Override
    public void onChooseAddress(int options1, int options2, int options3,
                                String address, String provinceId, String cityId, String areaId) {
        // Stores the indexes for the next picker opening, shows the address text and keeps the
        // three ids that bindreg sends.
        opt1 = options1;
        opt2 = options2;
        opt3 = options3;
        edRegisterAddress.setText(address);
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.areaId = areaId;
    }

    /**
     * A captcha refresh while the dialog is showing only replaces its code and image; otherwise a
     * new non-cancelable dialog is created.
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
                    mPresenter.getYZMPic();
                }

                @Override
                public void onConfirm(boolean flag) {
                    if (!flag) {
                        ToastUtil.showShort(App.getAppResources().getString(R.string.get_img_code_error_str));
                    } else {
                        // The number is encrypted and stripped of CR and LF characters before the
                        // SMS code request.
                        String str = AESUtil.encrypt(mPhone, "YOUR_AES_KEY_16B");
                        str = str.replaceAll("\r|\n", "");
                        mPresenter.getVerifyingCode(str);
                        // Greyed until getCodeFail or the countdown's onFinish restores black.
                        tvRegisterGetCode.setTextColor(getResources().getColor(R.color.color_hui4));
                        dialog.dismiss();
                    }
                }
            });


            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

}
