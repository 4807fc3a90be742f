/*
 * Runs the server calls behind setting the payment password: a picture captcha, an SMS code for
 * the user's phone, and the final submit carrying that code and the new password twice. Both the
 * SMS request and the submit send the phone AES-encrypted under the same fixed key with line
 * breaks stripped, whereas PayPwdPresenter sends it unencrypted for the code request. Every
 * request is registered through addDisposable with a BaseObserver on the current view, and success
 * goes to view callbacks while errors are toasted.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.CodeBean;
import com.quavonex.chazhijia.ui.mineModule.contract.SettingPayPassContract;
import com.quavonex.chazhijia.util.AES.AESUtil;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class SettingPayPassPresenter extends SettingPayPassContract.Presenter {
    @Override
    public void getYZMPic() {
        HashMap<String, String> map = new HashMap<String, String>();
        addDisposable(apiServer.getvertifycodePic(map), new BaseObserver<CodeBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<CodeBean> CodeBeanBaseResponse) {
                getView().getCodePicSuccess(CodeBeanBaseResponse.getData());
            }

            @Override
            public void onError(String e) {
                ToastUtil.showShort(e);
            }
        });
    }

    @Override
    public void getVerifyingCode(String phone) {
        // The encrypted phone takes the place of the raw number in the mobile field, and stripping
        // carriage returns and line feeds keeps it a single-line value.
        String str = AESUtil.encrypt(phone, "YOUR_AES_KEY_16B").replaceAll("\r|\n", "");
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mobile", str);
        map.put("scene", "7");
        map.put("typeid", "2");
        addDisposable(apiServer.getVerifyingCode(map), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse o) {
                ToastUtil.showShort(o.getMessage());
                // The server message is toasted first, then the view is notified.
                getView().getCodeSuccess();
            }

            @Override
            public void onError(String e) {
                ToastUtil.showShort(e);
                // Failure reaches the view as well as the toast.
                getView().getCodeFail(e);
            }
        });
    }

    @Override
    public void changePayPass(String phone, String code, String newPwd, String conNewPwd) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        String str = AESUtil.encrypt(phone, "YOUR_AES_KEY_16B").replaceAll("\r|\n", "");
        // The form matches PayPwdPresenter.setPayPwd field for field, and only the success
        // callback differs.
        parts.add(MultipartBody.Part.createFormData("typeid", "8"));
        parts.add(MultipartBody.Part.createFormData("mobile", str));
        parts.add(MultipartBody.Part.createFormData("smscode", code));
        parts.add(MultipartBody.Part.createFormData("password", newPwd));
        parts.add(MultipartBody.Part.createFormData("rpassword", conNewPwd));
        addDisposable(apiServer.edituserinfo(parts), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse o) {
                ToastUtil.showShort(o.getMessage());
                // Success is reported through changePhoneSuccess.
                getView().changePhoneSuccess();
            }

            @Override
            public void onError(String e) {
                // Errors are only toasted, and the view gets no failure callback.
                ToastUtil.showShort(e);
            }
        });
    }
}
