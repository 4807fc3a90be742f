/*
 * Loads one order's ShopOrderDetails by order id and a status flag, then submits a list of
 * Goodslist entries as the evaluation, with a separate success callback on the view for each step.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.Goodslist;
import com.quavonex.chazhijia.bean.ShopOrderDetails;

import java.util.List;

public interface EvaluateContract {

    interface View extends BaseView {
        void getStoreOrderDetailsSuccess(ShopOrderDetails bean);
        void toEvaluateSuccess();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getStoreOrderDetails(boolean status,String orderId);
        public abstract void toEvaluate(List<Goodslist> list);
    }



}
