/*
 * Drives the pay-password screen's three server calls: fetching a picture captcha, requesting an
 * SMS code for a phone number, and submitting the new password together with that code. Each call
 * registers its request through addDisposable with a BaseObserver built on the current view, so
 * results reach the screen through view callbacks and errors appear as short toasts. The submit
 * carries the SMS code as smscode, so the code request has to happen before setPayPwd.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.CodeBean;
import com.quavonex.chazhijia.ui.mineModule.contract.PayPwdContract;
import com.quavonex.chazhijia.util.AES.AESUtil;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class PayPwdPresenter extends PayPwdContract.Presenter {
    @Override
    public void getYZMPic() {
        // The captcha request sends an empty parameter map.
        HashMap<String, String> map = new HashMap<String, String>();
        addDisposable(apiServer.getvertifycodePic(map), new BaseObserver<CodeBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<CodeBean> CodeBeanBaseResponse) {
                // Only the CodeBean payload goes to the view, and no message is shown on success.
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
        HashMap<String, String> map = new HashMap<String, String>();
        // The phone number is sent as typed here, while setPayPwd sends it encrypted.
        map.put("mobile", phone);
        map.put("scene", "7");
        map.put("typeid", "2");
        addDisposable(apiServer.getVerifyingCode(map), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse o) {
                // The server's message is toasted before the view is told the code went out.
                ToastUtil.showShort(o.getMessage());
                getView().getCodeSuccess();
            }

            @Override
            public void onError(String e) {
                ToastUtil.showShort(e);
                // A failure is both toasted and passed to the view, so the view hears about
                // failure as well as success.
                getView().getCodeFail(e);
            }
        });
    }

    @Override
    public void setPayPwd(String phone, String code, String newPwd, String conNewPwd) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The phone is AES-encrypted with AESUtil under a fixed key, and any carriage returns or
        // line feeds in the result are removed so the form field holds one unbroken string.
        String str = AESUtil.encrypt(phone, "YOUR_AES_KEY_16B").replaceAll("\r|\n", "");
        parts.add(MultipartBody.Part.createFormData("typeid", "8"));
        parts.add(MultipartBody.Part.createFormData("mobile", str));
        parts.add(MultipartBody.Part.createFormData("smscode", code));
        // The new password and its confirmation are sent as given, with no comparison made here.
        parts.add(MultipartBody.Part.createFormData("password", newPwd));
        parts.add(MultipartBody.Part.createFormData("rpassword", conNewPwd));
        addDisposable(apiServer.edituserinfo(parts), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse o) {
                ToastUtil.showShort(o.getMessage());
                getView().onSuccess();
            }

            @Override
            public void onError(String e) {
                // On failure only a toast appears, and the view receives no callback.
                ToastUtil.showShort(e);
            }
        });
    }
}
