/*
 * Defines the view and presenter pair for a category screen. The presenter takes a category string
 * for a first list and an id for a second lookup, and delivers the results through onLeftSuccess
 * and onRightSuccess.
 */
package com.quavonex.chazhijia.ui.classMoudle.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.ClassBean;
import com.quavonex.chazhijia.bean.ClassSecondBean;

import java.util.List;

public interface ClassContract {
    interface View extends BaseView{
        void onLeftSuccess(List<ClassBean> data);
        void onRightSuccess(ClassSecondBean data);
    }
    abstract class Presenter extends BasePresenter<ClassContract.View>{
        public abstract void getPrimary(String cate);
        public abstract void getSecondary(String cid);
    }
}
