/*
 * Contract for an order's logistics info: getOrderLogisticsInfo takes an id, and the view receives
 * a LogisticInfoBean through the generically named onSuccess.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.LogisticInfoBean;

public interface OrderLogisticsInfoContract {
    interface View extends BaseView {


        void onSuccess(LogisticInfoBean data);

    }

    public abstract class Presenter extends BasePresenter<View> {


        public abstract void getOrderLogisticsInfo(String id);
    }
}
