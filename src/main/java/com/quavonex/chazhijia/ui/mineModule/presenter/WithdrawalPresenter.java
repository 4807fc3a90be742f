/*
 * Loads withdrawal data and submits a withdrawal amount. getWithdrawa sends an empty map and
 * passes the WithdrawalBean to the view, while toWithdrawa sends the amount text as "money" and,
 * on success, toasts the message and notifies the view. Both methods only toast the message on
 * error.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.WithdrawalBean;
import com.quavonex.chazhijia.ui.mineModule.contract.WithdrawalContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class WithdrawalPresenter  extends WithdrawalContract.Presenter{
    /**
     * No parameters are sent, and the view receives response.getData() unchanged.
     */
    @Override
    public void getWithdrawa() {
        HashMap<String, String> params = new HashMap<>();
        addDisposable(apiServer.withdRawals(params), new BaseObserver<WithdrawalBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<WithdrawalBean> response) {
                getView().getWithdrawaSuccess(response.getData());
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * money goes out exactly as the string given, with no parsing or range check in this method;
     * the view is notified only after the server reports success.
     */
    @Override
    public void toWithdrawa(String money) {
        HashMap<String, String> params = new HashMap<>();
        params.put("money", money);

        addDisposable(apiServer.toWithdrawals(params), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ToastUtil.showShort(response.getMessage());
                getView().toWithdrawaSuccess();
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(message);
            }
        });
    }
}
