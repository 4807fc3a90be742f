/*
 * Reads the account's current Alipay binding and saves a new one. getBindingAlipay sends an empty
 * parameter map and passes the returned WithdrawalBean to the view, while toBindingAlipayAlipay
 * posts the account and real name. Errors from either call are only toasted.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.WithdrawalBean;
import com.quavonex.chazhijia.ui.mineModule.contract.BindingAlipayContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class BindingAlipayPresenter extends BindingAlipayContract.Presenter {
    @Override
    public void getBindingAlipay() {
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.getBindAlipayData(map), new BaseObserver<WithdrawalBean>(getView(),true) {
            @Override
            public void onSuccess(BaseResponse<WithdrawalBean> response) {
                getView().getBindingAlipaySuccess(response.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void toBindingAlipayAlipay(String alibaba, String realname) {
        HashMap<String, String> map = new HashMap<>();
        // The first argument is sent as ali_account and the second as ali_name.
        map.put("ali_account",alibaba);
        map.put("ali_name",realname);
        addDisposable(apiServer.toBindAlipay(map), new BaseObserver(getView(),true) {
            @Override
            public void onSuccess(BaseResponse response) {
                // The server's message is shown before the view is told that the binding
                // succeeded.
                ToastUtil.showShort(response.getMessage());
                getView().toBindingAlipaySuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
