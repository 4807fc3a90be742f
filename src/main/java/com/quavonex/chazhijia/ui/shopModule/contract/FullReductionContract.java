/*
 * Contract for a list loaded by store id: the presenter delivers a List of PromorderListItem
 * through getPromorderListSuccess. No failure callback is declared here beyond what BaseView
 * provides.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.PromorderListItem;

import java.util.List;

public interface FullReductionContract {
    interface View extends BaseView {


        void getPromorderListSuccess(List<PromorderListItem> data);

    }

    public abstract class Presenter extends BasePresenter<View> {


        public abstract void getPromorderList(String storeId);
    }
}
