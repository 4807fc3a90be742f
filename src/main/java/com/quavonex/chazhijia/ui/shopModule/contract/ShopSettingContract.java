/*
 * Declares the MVP pair for the shop settings screen. The View receives callbacks when a change
 * succeeds, when a ShopSettingValue is loaded, when an address is chosen (ids plus names) and when
 * a default option changes. The abstract Presenter is bound to that View through BasePresenter and
 * offers three requests: a change with a type, a file and text values, a load, and an address list
 * request.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import android.app.Activity;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.ShopSettingValue;

import java.io.File;

public interface ShopSettingContract {
    /**
     * Types nested in an interface are implicitly public and static, so callers use them as
     * ShopSettingContract.View and ShopSettingContract.Presenter.
     */
    interface View extends BaseView {
        /**
         * 修改成功回调
         */
        void changeSuccess();

        /**
         * 获取数据成功回调
         */
        void getDateSuccess(ShopSettingValue shopSettingValue);


        /**
         * 选择地址结果回调
         */
        void onChooseAddress(int resPid, int resCid, int resAid, String province, String city, String area, String adds_xxdz);

        /**
         * 修改配置回调
         */
        void onDefOpt(int type, int value, int position);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 操作数据
         */
        public abstract void toChange(int type,
                                      File file,
                                      String nameEt,
                                      String stockList,
                                      String prize_delif,
                                      String prize_fexxs);

        /**
         * 获取数据
         */
        public abstract void getDate();

        public abstract void getAddressList(Activity activity, String code, int index, int type, int cid);
    }
}
