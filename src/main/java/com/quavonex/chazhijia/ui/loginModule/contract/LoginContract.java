/*
 * The Presenter accepts requests to fetch an image code, send a code to a phone, and log in by
 * password, by code or by openId. The View exposes the callbacks for those results: a
 * GetTokeanBean on login, a CodeBean for the image, and success or a failure message for the code.
 */
package com.quavonex.chazhijia.ui.loginModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.CodeBean;
import com.quavonex.chazhijia.bean.GetTokeanBean;

public interface LoginContract {

    interface View extends BaseView {
        void loginSuccess(GetTokeanBean bean);
        void getCodeSuccess();
        void getCodeFail(String msg);
        void getCodePicSuccess(CodeBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getYZMPic() ;

        public abstract void getVerifyingCode(String phone) ;

        public abstract void passLogin(String phone, String password) ;

        public abstract void codeLogin(String phone, String code) ;

        public abstract void thirdlogin(String openId) ;
    }
}
