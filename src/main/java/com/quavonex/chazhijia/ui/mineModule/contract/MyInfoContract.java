/*
 * Loads and edits the user's profile: getMyUser returns a UserInfoBean, and edituserinfo sends
 * sex, an image file and text fields, with changeSucess on the view. getAddressList takes the same
 * parameters as in the address contracts above and pairs with onChooseAddress and onDefOpt.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import android.app.Activity;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.UserInfoBean;

import java.io.File;

public interface MyInfoContract {
    interface View extends BaseView{
        void getMyUserSuccess(UserInfoBean userInfoBean);
        void changeSucess();
        void onChooseAddress(int type, int provinceId, int curid, String province, String city, String district, String provinceName);
        void onDefOpt(int adcode, int provinceId, int cityId);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getMyUser();
        public abstract void edituserinfo(int sex, File file,String nickname,String constellation,String mark);
        public abstract void getAddressList(Activity activity, String adcode, int type, int provinceId, int cityId);
    }

}
