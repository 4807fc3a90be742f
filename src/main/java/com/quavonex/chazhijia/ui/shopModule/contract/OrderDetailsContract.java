/*
 * Contract for one order's details. The presenter loads the order, runs a button action, fetches
 * cancel options and cancels. The view gets the order, a success signal, the cancel options, and a
 * navigation request through toStartActivity, which the presenter uses to open another screen with
 * a target class and a Bundle.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.DataCheck;
import com.quavonex.chazhijia.bean.ShopOrderDetails;

import java.util.List;

public interface OrderDetailsContract {
    interface View extends BaseView {


        void getStoreOrderDetailsSuccess(ShopOrderDetails shopOrderDetails);

        void toBtSuccess();

        void toStartActivity(Class target, Bundle bundle);

        void getCacnelValue(List<DataCheck> checks);

    }

    public abstract class Presenter extends BasePresenter<View> {


        /**
         * A return-value helper the view calls directly, turning a list of image strings into Uri
         * values.
         */
        public abstract List<Uri> getmImgListUri(List<String> tp_list);

        public abstract void getStoreOrderDetails(boolean isReject,String orderId);

        /**
         * Needs a Context, as well as isSingle, the state and type ints, and the order id.
         */
        public abstract void toBt(boolean isSingle, Context activity, int state, int type,String orderId);

        /**
         * getCacnelValue appears on both sides: the presenter call takes no arguments, and the
         * View method of the same name receives the List of DataCheck.
         */
        public abstract void getCacnelValue();

        public abstract void cancelOrder(String id, boolean isReject);
    }
}
