/*
 * Loads type items for an integer category id, and the view receives the TypeListBeanItem list
 * along with a separate int id.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.TypeListBeanItem;

import java.util.List;

public interface SupplyContract {
    interface View extends BaseView{
        void getTypeListSuccess(List<TypeListBeanItem> typeList, int id);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getTypeList(int categoryId);
    }
}
