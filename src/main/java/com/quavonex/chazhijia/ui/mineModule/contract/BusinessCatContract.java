/*
 * A presenter with one no-argument request feeds a view the list of BusinessCat.ListBean items,
 * and both sides reuse the name getDate.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.BusinessCat;

import java.util.List;

public interface BusinessCatContract {
    interface View extends BaseView{
        void getDate(List<BusinessCat.ListBean> catAbustList);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getDate();
    }
}
