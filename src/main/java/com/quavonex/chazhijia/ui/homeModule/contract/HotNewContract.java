/*
 * MVP contract in which the presenter's getTab leads to a list of HotNewsBeanItem reaching the
 * view through onTabSuccess.
 */
package com.quavonex.chazhijia.ui.homeModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.HotNewsBeanItem;

import java.util.List;

public interface HotNewContract {

    interface View extends BaseView {
        void onTabSuccess(List<HotNewsBeanItem> data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getTab();
    }

}
