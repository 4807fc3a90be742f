/*
 * Pairs a view with a presenter typed to it through BasePresenter: addData takes an id, a content
 * string and a list of files, and the view gets a no-argument completion callback.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;

import java.io.File;
import java.util.List;

public interface AddExplosiveContract {
    interface View extends BaseView{
        void addDataSuccess();
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void addData(String id,String content,List<File> files);
    }
}
