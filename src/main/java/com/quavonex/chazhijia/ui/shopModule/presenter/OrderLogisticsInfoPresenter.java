/*
 * Loads the logistics information for one order number, passes the LogisticInfoBean to the view,
 * and toasts any failure.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.LogisticInfoBean;
import com.quavonex.chazhijia.ui.shopModule.contract.OrderLogisticsInfoContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class OrderLogisticsInfoPresenter extends OrderLogisticsInfoContract.Presenter {

    @Override
    public void getOrderLogisticsInfo(String orderSn) {
        HashMap<String, String> objectMap = new HashMap<>();
        // The order number is the only parameter, sent as ordersn like the other order endpoints.
        objectMap.put("ordersn", orderSn);
        addDisposable(apiServer.getOrderLogisticInfo(objectMap), new BaseObserver<LogisticInfoBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<LogisticInfoBean> baseResponse) {
                // This onSuccess call goes to the view's own callback of that name, not to the
                // observer method it sits in.
                getView().onSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

}
