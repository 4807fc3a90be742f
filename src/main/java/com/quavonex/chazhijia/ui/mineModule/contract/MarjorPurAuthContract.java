/*
 * Collects what a store settle-in needs. getbusinessInfo takes a file, and the view has a
 * GetInfoBean callback and a failure callback for it. buyershow pairs with a BuyershowBean
 * callback, and getAddressList pairs with the view's onChooseAddress and onDefOpt. settleStore and
 * buyerset send form fields and image files, and settleStoreSuccess is the view's completion hook.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import android.app.Activity;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.BuyershowBean;
import com.quavonex.chazhijia.bean.GetInfoBean;

import java.io.File;

public interface MarjorPurAuthContract {
    interface View extends BaseView{
        void getBusinessInfoSuccess(GetInfoBean getInfoBean);
        void getBusinessInfoFail();
        void buyershowSuccess(BuyershowBean bannerBean);
        void onChooseAddress(int type, int provinceId, int curid, String province, String city, String district, String provinceName);
        void onDefOpt(int adcode, int provinceId, int cityId);
        void settleStoreSuccess();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getbusinessInfo(File file);
        public abstract void buyershow();
        public abstract void getAddressList(Activity activity, String adcode, int type, int provinceId, int cityId);
        public abstract void settleStore(String window,File recImg,File settleImg1,File settleImg2,String region, String address,
                                         String phone, String bank, String account, String linkname, String notes);
        public abstract void buyerset(String linkname,String linkphone,File headimg);

        /**
         * Maps a store type string to another string, and unlike the other presenter members it
         * returns its value directly instead of through the view.
         */
        public abstract String getStoreTypeInt(String storeType);
    }
}
