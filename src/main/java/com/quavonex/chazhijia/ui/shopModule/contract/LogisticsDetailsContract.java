/*
 * Contract for logistics details: getShipping takes a shipping number and a shipping code. The
 * view receives the result as one ShippingBean.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.ShippingBean;

public interface LogisticsDetailsContract {
    interface View extends BaseView {


        void getShippingSuccess(ShippingBean data);

    }

    public abstract class Presenter extends BasePresenter<View> {


        public abstract void getShipping(String shippingNo, String shippingCode);
    }
}
