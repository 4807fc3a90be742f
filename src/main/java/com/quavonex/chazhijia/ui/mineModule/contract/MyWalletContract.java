/*
 * Fetches financial data by integer page number and passes the resulting FinanicalBean to the
 * view.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.FinanicalBean;

public interface MyWalletContract {
    interface View extends BaseView{
        void getFinanCalSuccess(FinanicalBean bean);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getFinanCal(int page);
    }
}
