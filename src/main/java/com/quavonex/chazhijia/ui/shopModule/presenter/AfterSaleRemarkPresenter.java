/*
 * Handles the after-sale remark screen. getDate loads the store settings for the view, and
 * toHandle posts an action code, record id and remark text to the store handling endpoint. Both
 * requests are registered with addDisposable, and errors are shown as toasts.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.ShopSettingValue;
import com.quavonex.chazhijia.constants.UserComm2;
import com.quavonex.chazhijia.ui.shopModule.contract.AfterSaleRemarkContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class AfterSaleRemarkPresenter extends AfterSaleRemarkContract.Presenter {
    @Override
    public void getDate() {
        HashMap<String, String> map = new HashMap<>();
        // The map is empty, so this request carries no parameters of its own.
        addDisposable(apiServer.storeset(map), new BaseObserver<ShopSettingValue>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<ShopSettingValue> response) {
                getView().getDateSuccess(response.getData());

            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
                // The stored user info is cleared only when the error text exactly equals this
                // store-not-found message; any other error only shows the toast. msg must be
                // non-null here.
                if (msg.equals("店铺不存在")) {
                    UserComm2.ClearUserInfo();
                }
            }
        });
    }

    @Override
    public void toHandle(String typeId, String rid,String remark) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartBody.Part.createFormData("typeid", typeId));
        partList.add(MultipartBody.Part.createFormData("rid", rid));
        // The remark is sent as given, so an empty string posts an empty remark field.
        partList.add(MultipartBody.Part.createFormData("remark", remark));
        addDisposable(apiServer.storeafterhandle(partList), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse response) {
                getView().toHandleSuccess();
                ToastUtil.showShort(response.getMessage());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
