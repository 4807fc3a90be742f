/*
 * Pairs a read step and a write step: getBindingAlipay returns a WithdrawalBean to the view, while
 * toBindingAlipayAlipay submits an account and a user name and reports success without data.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.WithdrawalBean;

public interface BindingAlipayContract {
    interface View extends BaseView{
        void getBindingAlipaySuccess(WithdrawalBean bean);
        void toBindingAlipaySuccess();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getBindingAlipay();
        public abstract void toBindingAlipayAlipay(String account,String username);
    }
}
