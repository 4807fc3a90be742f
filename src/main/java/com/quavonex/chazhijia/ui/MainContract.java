package com.quavonex.chazhijia.ui;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.IsMessageBean;

/**
 * The hubs (buyer and merchant): the unread dot of the message tab, and the user info that the
 * Mine tab shows.
 */
public interface MainContract {

    interface View extends BaseView {
        void isMessage(IsMessageBean isMessageBean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void isMessage();

        public abstract void getUserInfo();
    }
}
