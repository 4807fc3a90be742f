/*
 * Follows the same shape as PayPwdContract for changing the password: getYZMPic returns a
 * CodeBean, getVerifyingCode has success and failure-message callbacks, and changePayPass submits
 * two password entries, the code and the phone, with changePhoneSuccess on the view.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.CodeBean;

public interface SettingPayPassContract {
    interface View extends BaseView{
        void getCodeSuccess();
        void getCodePicSuccess(CodeBean bean);
        void getCodeFail(String massage);
        void changePhoneSuccess();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getVerifyingCode(String tel_phone);
        public abstract void changePayPass(String pay_pass,String pay_pass2,String code,String phone);
        public abstract void getYZMPic();
    }
}
