/*
 * getWithdrawa loads a WithdrawalBean for the view, and toWithdrawa submits an amount as a string,
 * with toWithdrawaSuccess on the view carrying no data.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.WithdrawalBean;

public interface WithdrawalContract {
    interface View extends BaseView{
        void getWithdrawaSuccess(WithdrawalBean bean);
        void toWithdrawaSuccess();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getWithdrawa();
        public abstract void toWithdrawa(String amount);
    }
}
