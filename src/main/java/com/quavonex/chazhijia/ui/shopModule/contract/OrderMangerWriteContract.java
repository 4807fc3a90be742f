/*
 * Contract for entering shipping details: the presenter loads the order details and the shipping
 * list, then either updates the shipping code or submits a shipping number with a code.
 * getShippingListSuccess delivers the items together with a separate list of strings named
 * typeNames.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.ShippinglistItem;
import com.quavonex.chazhijia.bean.ShopOrderDetails;

import java.util.List;

public interface OrderMangerWriteContract {
    interface View extends BaseView {


        void getShippingListSuccess(List<ShippinglistItem> datas, List<String> typeNames);

        void getStoreOrderDetailsSuccess(ShopOrderDetails shopOrderDetails);

        void toShippingNoSuccess();

        void updateShippingSuccess();

    }

    public abstract class Presenter extends BasePresenter<View> {


        public abstract void getStoreOrderDetails(boolean isReject,String storeId);

        public abstract void getShippingList();

        /**
         * updateShipping sends only a shipping code, while toShippingNo also sends the number.
         * Each has its own success callback.
         */
        public abstract void updateShipping(String shippingCode, String storeId);

        public abstract void toShippingNo(String shippingNo, String shippingCode, String storeId);
    }
}
