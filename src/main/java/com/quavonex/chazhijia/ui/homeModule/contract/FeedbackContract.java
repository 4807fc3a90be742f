/*
 * MVP contract for sending content, real_name and tel through correction, with the view told by
 * correctionSuccess.
 */
package com.quavonex.chazhijia.ui.homeModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;

public interface FeedbackContract {

    interface View extends BaseView {
        void correctionSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void correction(String content, String real_name, String tel);
    }

}
