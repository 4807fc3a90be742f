/*
 * Loads one page of finance detail records for a given day and passes the FinanDetailBean to the
 * view. Errors only show a toast.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.FinanDetailBean;
import com.quavonex.chazhijia.ui.shopModule.contract.AmountDetailsContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class AmountDetailsPresenter extends AmountDetailsContract.Presenter {
    @Override
    public void getFinandetail(String dayStr, int page) {
        HashMap<String, String> map = new HashMap<>();
        // dayStr is sent unchanged, in whatever format the caller built it. The page goes as text,
        // so page 2 sends p=2.
        map.put("day", dayStr);
        map.put("p", page + "");
        addDisposable(apiServer.finandetail(map), new BaseObserver<FinanDetailBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<FinanDetailBean> response) {
                getView().getFinandetailSuccess(response.getData());

            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
