/*
 * Requests info items by type id and a content string, with an optional boolean varargs flag that
 * callers may leave out; the view gets the NewInfoBeanItem list or a bare fail callback.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.NewInfoBeanItem;

import java.util.List;

public interface MyExplosiveContract {

    interface View extends BaseView {
        void getInfoSuccess(List<NewInfoBeanItem> info);

        void getInfoFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getInfo(int typeId, String content, boolean... islebel);
    }
}
