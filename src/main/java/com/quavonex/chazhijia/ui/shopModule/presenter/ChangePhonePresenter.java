/*
 * Drives the phone-change screen with three requests: fetching a picture verification code,
 * sending an SMS code to a number, and submitting the current and new numbers with their codes.
 * Phone numbers are AES-encrypted with AESUtil under a fixed key and stripped of line breaks
 * before they are sent. Each success is reported back to the view. Failures are toasted, and the
 * SMS request also passes the failure message and its type back to the view.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.CodeBean;
import com.quavonex.chazhijia.ui.shopModule.contract.ChangePhoneContract;
import com.quavonex.chazhijia.util.AES.AESUtil;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class ChangePhonePresenter extends ChangePhoneContract.Presenter {
    @Override
    public void getYZMPic( final int flag) {
        HashMap<String, String> params = new HashMap<>();
        addDisposable(apiServer.getvertifycodePic(params), new BaseObserver<CodeBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<CodeBean> baseResponse) {
                getView().getCodePicSuccess(baseResponse.getData(), flag);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }

        });
    }

    @Override
    public void getVerifyingCode(String phone, int type) {
        // replaceAll removes every CR and LF character from the encrypted text, so none of them
        // reach the mobile field.
        String account = AESUtil.encrypt(phone, "AES_KEY_PLACEHOLDER").replaceAll("\r|\n", "");
        HashMap<String, String> partMapList = new HashMap<>();
        partMapList.put("mobile", account);
        // Only types 1 and 2 set a scene, as 5 and 6. Any other type sends the request with no
        // scene field. The same type is echoed to getCodeSuccess or getCodeFail.
        if (type == 1) {
            partMapList.put("scene", "5");
        } else if (type == 2) {
            partMapList.put("scene", "6");
        }
        partMapList.put("typeid", "2");
        addDisposable(apiServer.getVerifyingCode(partMapList), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                getView().getCodeSuccess(type);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
                getView().getCodeFail(msg, type);
            }
        });
    }

    @Override
    public void changePhone(String mPhone, String code, String mPhone1, String code1) {
        List<MultipartBody.Part> partMapList = new ArrayList<>();
        // Both numbers are encrypted the same way. code goes with the current number (mPhone) as
        // smscode, and code1 goes with the new number (mPhone1) as nsmscode.
        String mPhoneAccount = AESUtil.encrypt(mPhone, "AES_KEY_PLACEHOLDER").replaceAll("\r|\n", "");
        String account = AESUtil.encrypt(mPhone1, "AES_KEY_PLACEHOLDER").replaceAll("\r|\n", "");
        partMapList.add(MultipartBody.Part.createFormData("typeid", "7"));
        partMapList.add(MultipartBody.Part.createFormData("mobile", mPhoneAccount));
        partMapList.add(MultipartBody.Part.createFormData("newmobile", account));
        partMapList.add(MultipartBody.Part.createFormData("smscode", code));
        partMapList.add(MultipartBody.Part.createFormData("nsmscode", code1));
        addDisposable(apiServer.edituserinfo(partMapList), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                getView().changePhoneSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

}
