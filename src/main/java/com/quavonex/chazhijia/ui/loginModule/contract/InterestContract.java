/*
 * Presenter getDate loads category lists and attention sends a selection string. The View gets the
 * categories through getDate(list) and is told of completion through onSuccess.
 */
package com.quavonex.chazhijia.ui.loginModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.BusinessCat;

import java.util.List;

public interface InterestContract {

    interface View extends BaseView {
        void onSuccess();

        void getDate(List<BusinessCat.ListBean> list);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getDate() ;
        public abstract void attention(String data) ;

    }
}
