/*
 * Loads transaction statistics from a start time and hands the TransactionBean to the view. On
 * failure it only shows the error message as a toast.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.TransactionBean;
import com.quavonex.chazhijia.ui.shopModule.contract.TransactionDataContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class TransactionDataPresenter extends TransactionDataContract.Presenter {
    @Override
    public void getTransaction(String starttime) {
        HashMap<String, String> params = new HashMap<>();
        // The start time is the only filter, sent as the string the caller passed.
        params.put("starttime" , starttime);
        addDisposable(apiServer.transaction(params), new BaseObserver<TransactionBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<TransactionBean> baseResponse) {
                getView().getTransactionSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
