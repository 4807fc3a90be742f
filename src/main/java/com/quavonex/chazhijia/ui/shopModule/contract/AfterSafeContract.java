/*
 * Contract for after-sale lists and their handling. It has three paged loaders, each with its own
 * View callback that carries a list of storeAftersaleBeanItem. It also has three handling actions,
 * of which only toHandleSuccess is declared as a result callback. The View declares no failure
 * callbacks of its own.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.storeAftersaleBeanItem;

import java.util.List;

public interface AfterSafeContract {
    interface View extends BaseView {


        void getStoreAftersaleSuccess(List<storeAftersaleBeanItem> storeAftersaleBeanItems);

        void toHandleSuccess();


        void getApplicationAftersaleSuccess(List<storeAftersaleBeanItem> storeAftersaleBeanItems);

        void getAftersaleSuccess(List<storeAftersaleBeanItem> storeAftersaleBeanItems);

    }

    public abstract class Presenter extends BasePresenter<View> {


        public abstract void getAftersale(int page);

        public abstract void getApplicationAftersale(int page);

        /**
         * Takes a showType in addition to the page number. Its results come back through
         * getStoreAftersaleSuccess.
         */
        public abstract void getStoreAftersale(int page, int showType);

        public abstract void toHandle(String id, String controlStatus);

        /**
         * Takes the same id and status as toHandle plus an isReject flag.
         */
        public abstract void toHandle2(String id, String controlStatus, boolean isReject);

        /**
         * Takes all ids as a single string.
         */
        public abstract void toHandleStore(String ids);
    }
}
