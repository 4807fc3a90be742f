/*
 * Requests promotional goods data with an empty parameter map and passes the response data to the
 * view as it is, while a failure only shows the message as a toast.
 */
package com.quavonex.chazhijia.ui.homeModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.MoneyOffBean;
import com.quavonex.chazhijia.ui.homeModule.contract.MoneyOffContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class MoneyOffPresenter extends MoneyOffContract.Presenter {
    @Override
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.promgoods(map), new BaseObserver<MoneyOffBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<MoneyOffBean> baseResponse) {
                // The data is forwarded without a null check.
                getView().onSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);

            }
        });
    }
}
