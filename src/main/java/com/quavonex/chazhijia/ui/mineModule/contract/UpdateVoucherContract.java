/*
 * Uploads a list of image files against one order id, and the view has orderHandleSuccess for the
 * result.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;

import java.io.File;
import java.util.List;

public interface UpdateVoucherContract {
    interface View extends BaseView{
        void orderHandleSuccess();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void orderHandle(String id,List<File> images);
    }
}
