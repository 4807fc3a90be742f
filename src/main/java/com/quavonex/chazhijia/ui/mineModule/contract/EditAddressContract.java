/*
 * Covers region picking and saving an address: getAddressList takes an Activity, an adcode and the
 * current type, province and city ids, matching the ids that onChooseAddress and onDefOpt carry on
 * the view. editAddress submits the form with edit and add flags, and the view has
 * editAddressSuccess for the result.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import android.app.Activity;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;

public interface EditAddressContract {

    interface View extends BaseView {

        void onChooseAddress(int type, int provinceId, int cityId, String province, String city, String area, String aname);

        void onDefOpt(int adcode, int provinceId, int cityId);

        void editAddressSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getAddressList(Activity activity, String adcode, int type, int provinceId, int cityId);

        public abstract void editAddress(String id, boolean isEdit, String username, String telephone, String area, String province,
                                         String city, String address, boolean isAdd);
    }
}
