/*
 * Contract for a single after-sale record: the presenter loads the detail and runs two handling
 * actions, both reported through toHandleSuccess. It also offers two return-value helpers the view
 * calls directly: one turns a state string into an int, the other turns image strings into a Uri
 * list.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import android.net.Uri;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.StoreAftersaleDetailBean;

import java.util.List;

public interface AfterSafeDetailsContract {
    interface View extends BaseView {


        /**
         * Carries an isReject flag alongside the data, matching the parameter of
         * getStoreaftersaleDetail.
         */
        void getStoreaftersaleDetailSuccess(StoreAftersaleDetailBean data, boolean isReject);

        void toHandleSuccess();

    }

    public abstract class Presenter extends BasePresenter<View> {


        public abstract int getUserStateInt(String userState);

        public abstract List<Uri> getmImgListUri(List<String> imgList);

        public abstract void getStoreaftersaleDetail(String id, boolean isReject);

        public abstract void toHandle(String id, String controlValue, boolean isReject);

        /**
         * Has the same parameters as toHandle, and both report through toHandleSuccess.
         */
        public abstract void toHandle2(String id, String controlValue, boolean isReject);

    }
}
