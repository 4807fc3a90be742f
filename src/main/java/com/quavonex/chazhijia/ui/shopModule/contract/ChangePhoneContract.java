/*
 * Contract for changing the phone number in three steps: load a picture code, request a
 * verification code for a mobile number, then submit the change. The int state passed to getYZMPic
 * and getVerifyingCode also appears in their success and fail callbacks, so the view can tell its
 * requests apart.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.CodeBean;

public interface ChangePhoneContract {
    interface View extends BaseView {

        void getCodeSuccess(int state);

        void getCodeFail(String errorMsg, int state);

        void changePhoneSuccess();

        void getCodePicSuccess(CodeBean data, int state);

    }

    public abstract class Presenter extends BasePresenter<View> {
        /**
         * Takes the phone, yzm, yzm_value and YZMKey strings, and changePhoneSuccess is its only
         * callback.
         */
        public abstract void changePhone(String phone, String yzm, String yzm_value, String YZMKey);

        public abstract void getVerifyingCode(String mobile, int state);

        public abstract void getYZMPic(int state);
    }
}
