/*
 * Pages through supply entries by vtype, page number, state and a boolean flag, and the view has
 * callbacks for a TypeListContent result and for failure; delSupply removes one entry by int id
 * and has its own callback.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.TypeListContent;

public interface SupplyStateContract {
    interface View extends BaseView{
        void getTypeListSuccess(TypeListContent typeList);
        void getTypeListFail();
        void delSupplySuccess();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getTypeList(int vtype,int pageNo,int state,boolean isStone);
        public abstract void delSupply(int id);
    }
}
