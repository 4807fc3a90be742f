/*
 * Contract for the shop home screen: getStoreIndex takes no arguments, and the view receives a
 * single ShopInfo through getStoreIndexSuccess.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.ShopInfo;

public interface MyShopContract {
    interface View extends BaseView {


        void getStoreIndexSuccess(ShopInfo shopInfo);

    }

    public abstract class Presenter extends BasePresenter<View> {


        public abstract void getStoreIndex();
    }
}
