/*
 * Contract for a return-address screen. getAddressList takes an Activity, a text code and the
 * current ids. The chosen address comes back through onChooseAddress as province, city and
 * district ids, their names, and the address text. toChangeAddress then sends every value as a
 * string.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import android.app.Activity;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;

public interface ReturnAddressContract {
    interface View extends BaseView {


        void onChooseAddress(int provinceId, int cityId, int districtId, String statusName, String cityName, String areaName, String userAddress);

        void toChangeAddressSuccess();

        /**
         * Receives a state and two further ints.
         */
        void onDefOpt(int state, int i, int i1);

    }

    public abstract class Presenter extends BasePresenter<View> {


        public abstract void getAddressList(Activity controlState, String textCode, int statusId, int provinceId, int cityId);

        public abstract void toChangeAddress(String controlId, String controlText,
                                             String statusId, String provinceId, String cityId, String userId);
    }
}
