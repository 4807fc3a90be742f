/*
 * MVP contract for confirming an order: the presenter submits a SubmitOrderBean, and the view gets
 * either onSuccess with a ConfirmOrderBean and a submit flag, or onFail.
 */
package com.quavonex.chazhijia.ui.homeModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.ConfirmOrderBean;
import com.quavonex.chazhijia.bean.SubmitOrderBean;

public interface ConfirmOrderContract {

    interface View extends BaseView {
        void onSuccess(ConfirmOrderBean data, boolean submit);

        void onFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void submitOrder(SubmitOrderBean params);
    }

}
