/*
 * Pairs a View that receives a TransactionBean with a Presenter that requests transaction data for
 * a type given as a string.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.TransactionBean;

public interface TransactionDataContract {
    interface View extends BaseView {

        void getTransactionSuccess(TransactionBean transactionBean);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getTransaction(String type);
    }
}
