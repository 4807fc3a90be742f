/*
 * Backs five server calls for the view: a picture code fetch, an SMS code request and three logins
 * (by SMS code, by password, by unionid). Each builds a string-keyed map and registers the call
 * and a BaseObserver through addDisposable. The three login paths share one success sequence:
 * toast the server message, save the returned token under "token" with SpUtils, then call
 * loginSuccess with the token bean.
 */
package com.quavonex.chazhijia.ui.loginModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.CodeBean;
import com.quavonex.chazhijia.bean.GetTokeanBean;
import com.quavonex.chazhijia.ui.loginModule.contract.LoginContract;
import com.quavonex.chazhijia.util.SpUtils;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class LoginPresenter extends LoginContract.Presenter {

    @Override
    public void getYZMPic() {
        HashMap<String, String> map = new HashMap<>();
        // No parameters are sent; the returned CodeBean goes to the view as is, and failures only
        // toast.
        addDisposable(apiServer.getvertifycodePic(map), new BaseObserver<CodeBean>(getView(), true) {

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
        // Scene "2" and type id "2" are fixed here; the other presenters in this package send
        // different scene values to the same endpoint. Unlike them, a failure here both toasts the
        // message and calls getCodeFail.
        map.put("scene", "2");
        map.put("typeid", "2");
        addDisposable(apiServer.getVerifyingCode(map), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                getView().getCodeSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
                getView().getCodeFail(msg);
            }
        });
    }

    @Override
    public void codeLogin(String phone, String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        // The entered SMS code goes under "smscode"; on failure the view gets no callback, only
        // the toast.
        map.put("smscode", code);
        addDisposable(apiServer.codeLogin(map), new BaseObserver<GetTokeanBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<GetTokeanBean> getTokeanBeanBaseResponse) {
                ToastUtil.showShort(getTokeanBeanBaseResponse.getMessage());
                // The token is saved before loginSuccess runs, so the stored value and the bean
                // handed to the view carry the same token.
                SpUtils.setParam("token", getTokeanBeanBaseResponse.getData().getToken());
                getView().loginSuccess(getTokeanBeanBaseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void passLogin(String phone, String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        // The second argument, named code, is sent as the "password" field; success and failure
        // handling match codeLogin.
        map.put("password", code);
        addDisposable(apiServer.passLogin(map), new BaseObserver<GetTokeanBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<GetTokeanBean> getTokeanBeanBaseResponse) {
                ToastUtil.showShort(getTokeanBeanBaseResponse.getMessage());
                SpUtils.setParam("token", getTokeanBeanBaseResponse.getData().getToken());
                getView().loginSuccess(getTokeanBeanBaseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void thirdlogin(String unionid) {
        HashMap<String, String> map = new HashMap<>();
        // Only the unionid is sent; the same token-saving success path applies, and a failure
        // gives just a toast.
        map.put("unionid", unionid);
        addDisposable(apiServer.thirdlogin(map), new BaseObserver<GetTokeanBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<GetTokeanBean> getTokeanBeanBaseResponse) {
                ToastUtil.showShort(getTokeanBeanBaseResponse.getMessage());
                SpUtils.setParam("token", getTokeanBeanBaseResponse.getData().getToken());
                getView().loginSuccess(getTokeanBeanBaseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
