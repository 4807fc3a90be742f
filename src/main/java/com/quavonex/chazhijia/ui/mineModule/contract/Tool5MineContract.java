/*
 * Gathers a store settle-in flow: getDetails pairs with a BusinessInBean callback, and two
 * recognition steps each take one image file and pair with GetInfoBean and failure callbacks.
 * getAddressList pairs with the view's address callbacks. settleStore and storesetMember submit
 * the form with its files, and settleStoreSuccess is the view's completion hook.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import android.app.Activity;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.BusinessInBean;
import com.quavonex.chazhijia.bean.GetInfoBean;

import java.io.File;
import java.util.List;

public interface Tool5MineContract {
    interface View extends BaseView{
        void getDetailsSuccess(BusinessInBean bean);
        void getBusinessInfoSuccess(GetInfoBean getInfoBean);
        void getBusinessInfoFail();
        void getIdCardInfoSuccess(GetInfoBean getInfoBean);
        void getIdCardInfoFail();
        void onChooseAddress(int type, int provinceId, int curid, String province, String city, String district, String provinceName);
        void onDefOpt(int adcode, int provinceId, int cityId);
        void settleStoreSuccess();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getDetails();
        public abstract void getbusinessInfo(File file);
        public abstract void getidcardInfo(File file);
        public abstract void getAddressList(Activity activity, String adcode, int type, int provinceId, int cityId);
        /**
         * Takes the full form: contact name and phone, five single image files, region, address,
         * bank and account, organisation name, wechat, a vtype string, a microphoto string and a
         * list of item images.
         */
        public abstract void settleStore(String linkman,String linktel,File recImg,File dfrontImgf,File dbackImgf,File dfrontImg,File memlogo,String region,
                                         String addres,String bank,String account,String orgname,String wechat,String vtype,String microphoto,
                                         List<File> itemImgList);
        //买家秀入驻
        public abstract void storesetMember(String storename,String vtype,File memlogo,List<File> itemImgList);

        /**
         * Maps a store type string to another string and returns it directly instead of through
         * the view.
         */
        public abstract String getStoreTypeInt(String storeType);

    }
}
