/*
 * Submits an account holder name, bank and account number as a multipart store edit to
 * editstoreinfo. On success it toasts the server message and calls changeSuccess on the view;
 * errors are only toasted.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.ui.shopModule.contract.OffTraAccountContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class OffTraAccountPresenter extends OffTraAccountContract.Presenter {

    @Override
    public void toChange(int type, String accName, String accBank, String accNum) {
        List<MultipartBody.Part> partMapList = new ArrayList<>();
        // The three account fields follow a fixed typeid of 6 and are sent as given, with no check
        // for empty values.
        partMapList.add(MultipartBody.Part.createFormData("typeid", "6"));
        partMapList.add(MultipartBody.Part.createFormData("acc_name", accName));
        partMapList.add(MultipartBody.Part.createFormData("acc_bank", accBank));
        partMapList.add(MultipartBody.Part.createFormData("acc_num", accNum));
        addDisposable(apiServer.editstoreinfo(partMapList), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                getView().changeSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

}
