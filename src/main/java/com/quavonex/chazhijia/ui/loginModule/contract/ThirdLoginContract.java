/*
 * Contract for registering while binding an openId. It shares the code callbacks and
 * onChooseAddress with registration, but has its own address-loading signature.
 */
package com.quavonex.chazhijia.ui.loginModule.contract;

import android.app.Activity;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.CodeBean;

public interface ThirdLoginContract {

    interface View extends BaseView {

        void onChooseAddress(int indexLevel1, int indexLevel2, int indexLevel3, String address1Name, String address2Name, String address3Name, String streetName);

        void getRegisterSuccess();

        void getCodeSuccess();

        void getCodeFail(String msg);

        void getCodePicSuccess(CodeBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Unlike register, this takes the three address levels as separate codes plus the openId
         * to bind.
         */
        public abstract void bindreg(String phone, String code, String pwd, String address1Code, String address2Code, String address3Code, String address, String openId);

        /**
         * Unlike the registration version, it takes no parent code, only the level, the position
         * and a default index.
         */
        public abstract void getAddressList(Activity context, int levelType, int position, int defIndex);

        public abstract void getYZMPic() ;

        public abstract void getVerifyingCode(String phone) ;


    }
}
