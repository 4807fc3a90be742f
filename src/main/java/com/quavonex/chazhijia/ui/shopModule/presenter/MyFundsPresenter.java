/*
 * Loads the two data sets of the funds screen: a paged detail list for one day and a paged
 * financial summary. Each request builds a string map, and the data from a successful response
 * goes straight to the matching view callback. Errors are toasted.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.FinanDetailBean;
import com.quavonex.chazhijia.bean.FinanicalBean;
import com.quavonex.chazhijia.ui.shopModule.contract.MyFundsContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class MyFundsPresenter extends MyFundsContract.Presenter {


    @Override
    public void getFinandetail(String mDate, int mPage) {
        HashMap<String, String> objectMap = new HashMap<>();
        objectMap.put("day", mDate);
        // The int page becomes a string by concatenation. For example, mPage 2 is sent as p=2
        // together with the given day.
        objectMap.put("p", mPage + "");
        addDisposable(apiServer.finandetail(objectMap), new BaseObserver<FinanDetailBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<FinanDetailBean> baseResponse) {
                getView().getFinandetailSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void getFinanCal(int mState) {
        HashMap<String, String> objectMap = new HashMap<>();
        // mState is sent as the page parameter p. A value of 1 goes out as p=1, and nothing else
        // is sent.
        objectMap.put("p", mState + "");
        addDisposable(apiServer.finanical(objectMap), new BaseObserver<FinanicalBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<FinanicalBean> baseResponse) {
                getView().getFinanCalSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
