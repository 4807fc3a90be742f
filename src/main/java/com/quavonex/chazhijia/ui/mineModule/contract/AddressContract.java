/*
 * Declares a view and a presenter typed to it: the presenter's no-argument getAddressList pairs
 * with two view callbacks, one carrying the list of AddresslistBeanItem and one failure callback
 * that carries no data.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.AddresslistBeanItem;

import java.util.ArrayList;

public interface AddressContract {
    interface View extends BaseView{
        void getAddressListSuccess(ArrayList<AddresslistBeanItem> addresslist);
        void getAddressListFail();
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getAddressList();
    }
}
