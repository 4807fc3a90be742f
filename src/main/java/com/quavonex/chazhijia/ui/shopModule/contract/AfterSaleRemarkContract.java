/*
 * Contract for an after-sale remark screen: getDate loads a ShopSettingValue for the view.
 * toHandle sends an id, a control value and the remark text, and reports through toHandleSuccess.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.ShopSettingValue;

public interface AfterSaleRemarkContract {
    interface View extends BaseView {


        void getDateSuccess(ShopSettingValue dataCheckValue);

        void toHandleSuccess();
    }

    public abstract class Presenter extends BasePresenter<View> {


        public abstract void getDate();

        public abstract void toHandle(String id, String controlValue, String remark);
    }
}
