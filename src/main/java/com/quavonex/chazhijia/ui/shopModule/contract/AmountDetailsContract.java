/*
 * Contract for an amount-details screen: getFinandetail takes a year-and-month string and a page
 * number p. The view receives one FinanDetailBean through getFinandetailSuccess.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.FinanDetailBean;

public interface AmountDetailsContract {
    interface View extends BaseView {


        void getFinandetailSuccess(FinanDetailBean data);
    }

    public abstract class Presenter extends BasePresenter<View> {


        public abstract void getFinandetail(String yearAndMon, int p);
    }
}
