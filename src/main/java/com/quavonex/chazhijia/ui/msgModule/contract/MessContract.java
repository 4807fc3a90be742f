/*
 * Declares the message screen's presenter and view pairing. The presenter loads one page of
 * messages of a given type, or clears messages by ids and type, and the View receives the list, a
 * failure or a cleared notice.
 */
package com.quavonex.chazhijia.ui.msgModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.MessBean;

import java.util.List;

public interface MessContract {

    interface View extends BaseView {
        /**
         * flag carries the request type given to getMess, so the view can tell which list the
         * beans belong to.
         */
        void getMessSuccess(List<MessBean> beans, int flag);

        void getMessFail();

        void clearMessSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getMess(int flag, int i);

        public abstract void clearMess(String ids, String typeid);
    }
}
