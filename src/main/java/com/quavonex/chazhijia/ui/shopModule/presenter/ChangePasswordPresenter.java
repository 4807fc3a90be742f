/*
 * Builds a multipart password-change form and posts it through apiServer.edituserinfo. On success
 * it toasts the server message and calls changePasswordSuccess on the view; on failure it only
 * toasts the error text. The form fields depend on type: types 1 and 4 send typeid 5 with no old
 * password, and every other type sends typeid 6 together with oldpassword.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.ui.shopModule.contract.ChangePasswordContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class ChangePasswordPresenter extends ChangePasswordContract.Presenter {

    @Override
    public void changePassword(String oldPassword, String password, String rPassword, int type) {
        List<MultipartBody.Part> partMapList = new ArrayList<>();
        // For types 1 and 4 the oldPassword argument is ignored. For example, type 2 yields
        // typeid=6 plus oldpassword, then password and rpassword.
        if (type == 1 || type == 4) {
            partMapList.add(MultipartBody.Part.createFormData("typeid", "5"));
        } else {
            partMapList.add(MultipartBody.Part.createFormData("typeid", "6"));
            partMapList.add(MultipartBody.Part.createFormData("oldpassword", oldPassword));
        }
        // Both the new password and its repeat are sent as given, with no local comparison; any
        // mismatch can only be reported by the server through onError.
        partMapList.add(MultipartBody.Part.createFormData("password", password));
        partMapList.add(MultipartBody.Part.createFormData("rpassword", rPassword));
        addDisposable(apiServer.edituserinfo(partMapList), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                getView().changePasswordSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

}
