/*
 * Contract for a funds screen with two independent loads, each taking an int state. getFinandetail
 * leads to a FinanDetailBean and getFinanCal to a FinanicalBean, each through its own View
 * callback.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.FinanDetailBean;
import com.quavonex.chazhijia.bean.FinanicalBean;

public interface MyFundsContract {
    interface View extends BaseView {


        void getFinandetailSuccess(FinanDetailBean data);

        void getFinanCalSuccess(FinanicalBean datas);

    }

    public abstract class Presenter extends BasePresenter<View> {


        public abstract void getFinandetail(String s, int state);

        public abstract void getFinanCal(int state);
    }
}
