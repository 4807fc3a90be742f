/*
 * Declares the news screen's presenter and view pairing. The presenter fetches the news summary
 * and brings up the IM session, and the View receives the summary, an IM-ready signal or the IM
 * login error details.
 */
package com.quavonex.chazhijia.ui.msgModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.NewsBean;

public interface NewsContract {

    interface View extends BaseView {
        void getNewsSuccess(NewsBean data);

        void getImNum();

        void startImSuccess();

        void startImFail(String module, int errCode, String errMsg);
    }

    abstract class Presenter extends BasePresenter<NewsContract.View> {
        public abstract void getNews();

        /**
         * true routes a ready IM session to getImNum; false routes it to startImSuccess.
         */
        public abstract void startIm(boolean b);
    }
}
