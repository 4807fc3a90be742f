/*
 * A no-argument presenter request produces one InviteBean, which reaches the view through
 * getDateSuccess.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.InviteBean;

public interface InviteFriendsContract {
    interface View extends BaseView{
        void getDateSuccess(InviteBean inviteBean);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getDate();
    }
}
