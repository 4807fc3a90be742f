/*
 * Contract for a paged order list filtered by order status and an isReject flag. Unlike the
 * details contract, it declares getStoreorderlistFail, so the view can end loading or paging when
 * a load fails. Button actions, cancel options, cancellation and navigation follow the same shape
 * as OrderDetailsContract.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import android.content.Context;
import android.os.Bundle;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.DataCheck;
import com.quavonex.chazhijia.bean.Goodslist;
import com.quavonex.chazhijia.bean.ShopOrderListData;

import java.util.List;

public interface OrderMangerListContract {
    interface View extends BaseView {


        void getStoreorderlistSuccess(List<ShopOrderListData> data);

        void getStoreorderlistFail();

        void toBtSuccess();

        void toStartActivity(Class target, Bundle bundle);

        void getCacnelValue(List<DataCheck> checks);

    }

    public abstract class Presenter extends BasePresenter<View> {


        public abstract void getStoreorderlist(int page, int orderStauts, boolean isReject);

        /**
         * Unlike the details version, this also takes the order's goodslist, because the list
         * screen passes the row's goods directly.
         */
        public abstract void toBt(boolean isSingle, Context activity, int state, int type, String orderId, List<Goodslist> goodslist);

        public abstract void getCacnelValue();

        public abstract void cancelOrder(String id, boolean isReject);
    }
}
