/*
 * Declares two presenter steps on one order id: applyafter hands the view a list of strings, and
 * toHandle sends the form, including image files and a money string, with a bare completion
 * callback.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;

import java.io.File;
import java.util.List;

public interface ApplyAfterSaleContract {
    interface View extends BaseView{
        void applyafterSuccess(List<String> types);
        void toHandleSuccess();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void applyafter(String orderId);
        public abstract void toHandle(String orderId,String type,String reason,List<File> images,String money,String remark);
    }
}
