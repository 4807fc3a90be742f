/*
 * Links a presenter request, keyed by an integer category id, to a view that receives a list of
 * AnswerBeanItem through its single success callback.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.AnswerBeanItem;

import java.util.List;

public interface AnswersContract  {
    interface View extends BaseView{
        void getDateSuccess(List<AnswerBeanItem> answers);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getDate(int categoryId);
    }
}
