/*
 * Serves a payment-password form with three presenter requests: getYZMPic yields a CodeBean,
 * getVerifyingCode takes a phone number and has success and message-bearing failure callbacks, and
 * setPayPwd submits both password entries, the code and the phone.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.CodeBean;

public interface PayPwdContract {
    interface View extends BaseView{
        void getCodeSuccess();
        void getCodePicSuccess(CodeBean bean);
        void getCodeFail(String massage);
        void onSuccess();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getVerifyingCode(String tel_phone);
        public abstract void setPayPwd(String pay_pass,String pay_pass2,String code,String phone);
        public abstract void getYZMPic();
    }
}
