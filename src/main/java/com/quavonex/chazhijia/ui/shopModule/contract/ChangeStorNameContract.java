/*
 * Contract for renaming: toChange sends one string with an isReject flag, and changeSuccess is the
 * only View callback.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;

public interface ChangeStorNameContract {
    interface View extends BaseView {


        void changeSuccess();

    }

    public abstract class Presenter extends BasePresenter<View> {


        public abstract void toChange(String s, boolean isReject);
    }
}
