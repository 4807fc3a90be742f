/*
 * Pairs a View that is told when a change succeeds with a Presenter whose toChange sends one
 * string together with a list of files.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;

import java.io.File;
import java.util.List;

public interface StoreRemarkContract {
    interface View extends BaseView {
        void changeSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 申请修改商家说明
         */
        public abstract void toChange(String stone,
                                      List<File> list);
    }
}
