/*
 * The Presenter covers registration, loading address levels, and the two code requests. The View
 * gets the matching result callbacks, plus onDefOpt and onChooseAddress for the address picker.
 */
package com.quavonex.chazhijia.ui.loginModule.contract;

import android.app.Activity;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.CodeBean;

public interface RegisterContract {

    interface View extends BaseView {
        void getRegisterSuccess();

        void onDefOpt(int index, int index1, int index2);

        /**
         * Three level indices plus the three level names and a street name describe one chosen
         * address.
         */
        void onChooseAddress(int indexLevel1, int indexLevel2, int indexLevel3, String address1Name, String address2Name, String address3Name, String streetName);

        void getCodeSuccess();

        void getCodeFail(String msg);

        void getCodePicSuccess(CodeBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void register(String phone, String code, String password, String areaCode, String address);

        /**
         * The Activity parameter implies the presenter needs a UI context when loading. The
         * address level and a default index are passed alongside the parent code and position.
         */
        public abstract void getAddressList(Activity context, String mProvinceCode, int position, int levelType, int defIndex);

        public abstract void getYZMPic() ;

        public abstract void getVerifyingCode(String phone) ;

    }
}
