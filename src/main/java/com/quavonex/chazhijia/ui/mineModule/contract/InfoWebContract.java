/*
 * Fetches a single NewInfoBeanItem by a string document id, and the view receives it through its
 * one callback.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.NewInfoBeanItem;

public interface InfoWebContract {
    interface View extends BaseView{
        void getInfoDateSuccess(NewInfoBeanItem info);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getInfoDate(String docId);
    }
}
