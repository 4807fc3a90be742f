/*
 * getShippingList gives the view two lists, the ShippinglistItem entries and a list of name
 * strings, and toHandle submits an order id, invoice number, shipping code, company name, image
 * files and a boolean flag, with toHandleSuccess on the view.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.ShippinglistItem;

import java.io.File;
import java.util.List;

public interface UpdateOrderNumContract {
    interface View extends BaseView{
        void getShippingListSuccess(List<ShippinglistItem> shippinglist, List<String> shippingName);
        void toHandleSuccess();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getShippingList();
        public abstract void toHandle(String id,String invoiceno,String shippingCode,String express_company,List<File> images,boolean imRest);
    }
}
