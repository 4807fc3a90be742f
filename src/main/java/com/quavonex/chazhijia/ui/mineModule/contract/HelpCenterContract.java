/*
 * Requests info items by an integer type id, and the view has one callback for the list of
 * NewInfoBeanItem and a failure callback without a reason.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.NewInfoBeanItem;

import java.util.List;

public interface HelpCenterContract {
    interface View extends BaseView{
        void getInfoSuccess(List<NewInfoBeanItem> info);
        void getInfoFail();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getInfo(int typeId);
    }
}
