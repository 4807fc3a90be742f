/*
 * Runs the phone-number registration screen. Getting an SMS code takes two stages: the get-code
 * button validates the number and asks the presenter for an image captcha, and getCodePicSuccess
 * shows that captcha in a CommonDialog3. Only after the dialog confirms a valid entry is the
 * AES-encrypted phone sent to request the SMS code, and the result returns through getCodeSuccess
 * or getCodeFail. The address field is filled from a picker whose callbacks store the selected
 * positions and the province, city and area ids that register sends. On success the screen posts a
 * refresh event, passes a main activity class to App.finishOther by the stored user type, and
 * opens InterestActivity.
 */
package com.quavonex.chazhijia.ui.loginModule.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.CodeBean;
import com.quavonex.chazhijia.constants.BaseUrl;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.ui.MainActivity;
import com.quavonex.chazhijia.ui.WebActivity;
import com.quavonex.chazhijia.ui.loginModule.contract.RegisterContract;
import com.quavonex.chazhijia.ui.loginModule.presenter.RegisterPresenter;
import com.quavonex.chazhijia.ui.shopModule.ShopMainActivity;
import com.quavonex.chazhijia.util.AES.AESUtil;
import com.quavonex.chazhijia.util.EditTextListenActivateBtnHelper;
import com.quavonex.chazhijia.util.RxHelper;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;
import com.quavonex.chazhijia.widget.dialog.CommonDialog3;
import com.quavonex.chazhijia.widget.popupwindow.AddressPopUpView;
import com.luck.picture.lib.rxbus2.RxBus;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View, View.OnClickListener {


    @BindView(R.id.ed_register_address)
    EditText edAddress;
    @BindView(R.id.ed_register_phone)
    EditText edPhone;
    @BindView(R.id.ed_register_code)
    EditText edCode;
    @BindView(R.id.tv_register_get_code)
    TextView tvGetCode;
    @BindView(R.id.cb_register_tip)
    CheckBox cbTip;
    @BindView(R.id.tv_register)
    TextView tvReg;


    /**
     * Kept across captcha refreshes so a dialog that is showing is updated in place rather than
     * stacked.
     */
    private CommonDialog3 dialog;
    /**
     * Phone number captured when the get-code button passes validation; onConfirm encrypts this
     * value, not the live text of edPhone.
     */
    private String mPhone = "";
    /**
     * Set only in onChooseAddress and null until an address has been picked, as are provinceId and
     * cityId.
     */
    private String areaId;
    private String provinceId;
    private String cityId;

    private AddressPopUpView addressPopUpView;
    /**
     * Picker positions, seeded by onDefOpt or onChooseAddress and handed back to getAddressList so
     * the picker reopens at the last choice; all start at 0.
     */
    private int opt1, opt2, opt3;
    private EditTextListenActivateBtnHelper editTextListenActivateBtnHelper;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        //注册
        return R.layout.activity_register;
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.white);
        setCenTitle(getString(R.string.account_reg_str));
        setCenTitleColor(R.color.color_black2);
        setBtnLeft(R.mipmap.left_icon);
        // Starts unchecked, matching the empty value given to the helper below, which watches the
        // address, code and phone fields on behalf of tvReg.
        cbTip.setChecked(false);

        editTextListenActivateBtnHelper = new EditTextListenActivateBtnHelper(tvReg, edAddress, edCode, edPhone);
        editTextListenActivateBtnHelper.setmDefStyle(2);
        editTextListenActivateBtnHelper.setStrs("");

    }

    @Override
    protected void createPresenter() {
        // mPresenter must already exist here; this only attaches the view to it.
        mPresenter.setView(this);
    }

    @OnClick({R.id.tv_register_get_code, R.id.tv_register, R.id.tv_register_tip1, R.id.tv_register_tip2, R.id.ed_register_address, R.id.cb_register_tip, R.id.lin_register_address})
    public void onClick(View v) {
        // Only the two agreement cases put a title and url into this bundle for WebActivity.
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            case R.id.cb_register_tip:
                if (cbTip.isChecked()) {
                    // Keeps the helper's extra value in step with the checkbox: "1" when ticked,
                    // empty when not.
                    editTextListenActivateBtnHelper.setStrs("1");
                } else {
                    editTextListenActivateBtnHelper.setStrs("");
                }
                break;
            case R.id.ed_register_address:
            case R.id.lin_register_address:
                //加载地址列表
                String id = (String) SpUtils.getParam("region_id", "");
                // region_id comes from SpUtils with an empty default, and the current picker
                // positions are passed so the picker can open at them.
                mPresenter.getAddressList(this, id, opt1, opt2, opt3);
                break;
            case R.id.tv_register:

                String phone = edPhone.getText().toString();

                String code = edCode.getText().toString();
                String address = edAddress.getText().toString();

                // Checks run in order and stop at the first failure: empty phone, fewer than 11
                // characters, empty code, empty address. For example, phone "138" with a code
                // entered shows phone_error_str.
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

                if (StringUtil.isNullOrEmpty(address)) {
                    ToastUtil.showShort(getString(R.string.register_address_hide_str));
                    return;
                }

                // String.valueOf turns an id that was never set into the text "null".
                mPresenter.register(phone, code,  String.valueOf(provinceId),
                        String.valueOf(cityId),
                        String.valueOf(areaId));
                break;
            case R.id.tv_register_get_code:
                mPhone = edPhone.getText().toString();
                if (StringUtil.isNullOrEmpty(mPhone)) {
                    ToastUtil.showShort(getString(R.string.phone_input_str));
                    return;
                }
                // Getting a code adds a StringUtil.isMobileNumber check after the empty and length
                // checks.
                if (mPhone.length() < 11) {
                    ToastUtil.showShort(getString(R.string.phone_error_str));
                    return;
                }
                if (!StringUtil.isMobileNumber(mPhone)) {
                    ToastUtil.showShort(getString(R.string.phone_error2_str));
                    return;
                }

                // Requests the image captcha first; the SMS code is requested only from the
                // dialog's onConfirm.
                mPresenter.getYZMPic();

                break;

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
        }
    }



    @Override
    public void getCodeSuccess() {
        // The button stays disabled for the whole countdown so no second code can be requested;
        // only onFinish and getCodeFail enable it again.
        tvGetCode.setEnabled(false);

        // The countdown's disposable goes to the presenter so it can be disposed along with the
        // presenter's other subscriptions.
        mPresenter.addDisposable(RxHelper.countdown(60, new RxHelper.onCountdownOnClickListener() {
            @Override
            public void onCountdown(long time) {
                // Each tick shows the value given by RxHelper followed by "s".
                tvGetCode.setText(time + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("重新获取");
                tvGetCode.setEnabled(true);
                // Restores the text colour that onConfirm changed to color_hui4.
                tvGetCode.setTextColor(getResources().getColor(R.color.color_black2));
            }
        }));
    }

    @Override
    public void getCodeFail(String msg) {
        ToastUtil.showShort(msg);
        // Resets the button the same way onFinish does, so a failed request can be retried at
        // once.
        tvGetCode.setText("重新获取");
        tvGetCode.setEnabled(true);
        tvGetCode.setTextColor(getResources().getColor(R.color.color_black2));
    }

    @Override
    public void getCodePicSuccess(CodeBean imgCode) {
        // Both captcha fields go through StringUtil.isFullDef with an empty default before
        // reaching the dialog.
        toShowDialog(StringUtil.isFullDef(imgCode.getCode(), ""), StringUtil.isFullDef(imgCode.getImage(), ""));
    }

    @Override
    public void getRegisterSuccess() {
        ToastUtil.showShort(R.string.register_success_str);
        // RxBus subscribers receive a RefreshEvent carrying 0 and no payload.
        RxBus.getDefault().post(new RefreshEvent(0, null));
        // USERTYPE is read with a default of 0; only the value 1 selects ShopMainActivity.
        if ((int) SpUtils.getParam("USERTYPE", 0) == 1) {
            App.getInstance().finishOther(ShopMainActivity.class);
        } else {
            App.getInstance().finishOther(MainActivity.class);
        }
        startActivity(InterestActivity.class);
        finish();
    }

    @Override
    public void onDefOpt(int opt1, int opt2, int opt3) {
        this.opt1 = opt1;
        this.opt2 = opt2;
        this.opt3 = opt3;

    }

    @Override
    public void onChooseAddress(int val1, int val2, int val3, String address, String pId, String cId, String areaId) {
        this.opt1 = val1;
        this.opt2 = val2;
        this.opt3 = val3;
        edAddress.setText(address);
        this.provinceId = pId;
        this.cityId = cId;
        this.areaId = areaId;

    }

    private void toShowDialog(String code, String image) {
        // A showing dialog means a captcha refresh from onRefresh. The new code and image are
        // pushed into it and setUiBeforShow redraws it.
        if (dialog != null && dialog.isShowing()) {
            dialog.code(code);
            dialog.imgUrl(image);
            dialog.setUiBeforShow();
        } else {
            // A dismissed or never-created dialog is replaced by a new one with fresh callbacks.
            dialog = new CommonDialog3(mContext);
            dialog.code(code);
            dialog.imgUrl(image);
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
                public void onConfirm(boolean isValidate) {
                    if (isValidate) {
                        // The phone held in mPhone is AES-encrypted and its \r and \n characters
                        // are removed before it is sent.
                        String phone = AESUtil.encrypt(mPhone, "YOUR_AES_KEY_16B").replaceAll("\r|\n", "");
                        mPresenter.getVerifyingCode(phone);
                        tvGetCode.setTextColor(getResources().getColor(R.color.color_hui4));
                        dialog.dismiss();
                    } else {
                        ToastUtil.showShort(App.getAppResources().getString(R.string.get_img_code_error_str));
                    }
                }
            });

            // Neither a touch outside nor the back key can close the dialog, so it closes only
            // through onCancel or a valid onConfirm.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }

    }
}
