/*
 * Loads the InviteListBean for a given integer user id, and the view receives it through a single
 * success callback.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.InviteListBean;

public interface InviteListContract {
    interface View extends BaseView{
        void getDateSuccess(InviteListBean inviteListBean);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getDate(int userId);
    }
}
