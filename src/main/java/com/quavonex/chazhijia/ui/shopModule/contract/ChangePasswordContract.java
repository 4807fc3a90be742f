/*
 * Contract for changing a password: the presenter takes the current password, the new one twice
 * and an int state. Success is reported through changePasswordSuccess, which takes no arguments.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;

public interface ChangePasswordContract {
    interface View extends BaseView {

        void changePasswordSuccess();

    }

    public abstract class Presenter extends BasePresenter<View> {
        public abstract void changePassword(String nowPwd, String newPwd, String newPwd1, int state);

    }
}
