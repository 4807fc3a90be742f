/*
 * The Presenter resets a password with phone, code and new password, and requests image and phone
 * codes. The View reports those codes and a successful reset through forgetpwdSuccess.
 */
package com.quavonex.chazhijia.ui.loginModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.CodeBean;

public interface ResetPassContract {

    interface View extends BaseView {

        void getCodeSuccess();
        void getCodeFail(String msg);
        void getCodePicSuccess(CodeBean bean);

        void forgetpwdSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void forgetpwd(String phone, String code, String pwd);

        public abstract void getYZMPic() ;

        public abstract void getVerifyingCode(String phone) ;


    }
}
