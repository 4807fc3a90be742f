/*
 * Requests shipping details for one record through the aftersjuhehandle endpoint, passes the
 * returned ShippingBean to the view, and toasts any error.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.ShippingBean;
import com.quavonex.chazhijia.ui.shopModule.contract.LogisticsDetailsContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class LogisticsDetailsPresenter extends LogisticsDetailsContract.Presenter {

    @Override
    public void getShipping(String id, String code) {
        List<MultipartBody.Part> partMapList = new ArrayList<>();
        // Mind the argument order: id goes out as rid and code goes out as shipping_type, after a
        // fixed typeid of 4. Swapping the two arguments at a call site would send each value under
        // the wrong field.
        partMapList.add(MultipartBody.Part.createFormData("typeid", "4"));
        partMapList.add(MultipartBody.Part.createFormData("shipping_type", code));
        partMapList.add(MultipartBody.Part.createFormData("rid", id));
        addDisposable(apiServer.aftersjuhehandle(partMapList), new BaseObserver<ShippingBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<ShippingBean> baseResponse) {
                getView().getShippingSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

}
