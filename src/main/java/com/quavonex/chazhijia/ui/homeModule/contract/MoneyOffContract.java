/*
 * MVP contract in which getData yields a MoneyOffBean for the view's onSuccess. Its StoreList type
 * is the row type of MoneyOffAdapter.
 */
package com.quavonex.chazhijia.ui.homeModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.MoneyOffBean;

public interface MoneyOffContract {

    interface View extends BaseView {
        void onSuccess(MoneyOffBean data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getData();
    }

}
