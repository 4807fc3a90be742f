/*
 * Handles password recovery in three requests: a picture code fetch, an SMS code request with
 * scene "3", and the forgetpwd call that sends phone, SMS code and new password together. Each
 * registers a BaseObserver through addDisposable and reports to the view. On success, the server
 * message is toasted before the view is told.
 */
package com.quavonex.chazhijia.ui.loginModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.CodeBean;
import com.quavonex.chazhijia.ui.loginModule.contract.ResetPassContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class ResetPassPresenter extends ResetPassContract.Presenter {

    @Override
    public void getYZMPic() {
        HashMap<String, String> map = new HashMap<>();
        // An empty map is sent; the CodeBean result goes to the view unchanged.
        addDisposable(apiServer.getvertifycodePic(map), new BaseObserver<CodeBean>(getView(),true) {

            @Override
            public void onSuccess(BaseResponse<CodeBean> codeBeanBaseResponse) {
                getView().getCodePicSuccess(codeBeanBaseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void getVerifyingCode(String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("scene", "3");
        map.put("typeid", "2");
        // A failure here calls getCodeFail without a toast, unlike getYZMPic and forgetpwd, which
        // toast their errors.
        addDisposable(apiServer.getVerifyingCode(map), new BaseObserver(getView(),true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                getView().getCodeSuccess();
            }

            @Override
            public void onError(String msg) {
                getView().getCodeFail(msg);
            }
        });
    }

    @Override
    public void forgetpwd(String phone, String code, String newPass) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("smscode", code);
        map.put("password", newPass);
        // The new password travels with the SMS code in one request; on failure the view gets no
        // callback, only the toast.
        addDisposable(apiServer.forgetpwd(map), new BaseObserver( getView(),true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                getView().forgetpwdSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
