/*
 * Fetches one page of promotion enrollment orders of a given type, passes the returned
 * ActivityTypeList to the view, and shows a toast on failure.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.ActivityTypeList;
import com.quavonex.chazhijia.ui.shopModule.contract.MyPromotionStateContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class MyPromotionStatePresenter extends MyPromotionStateContract.Presenter {

    @Override
    public void getEnrollmentOrder(String mType, String mPage) {
        HashMap<String, String> objectMap = new HashMap<>();
        // Both arguments are strings and are sent unchanged, mType as typeid and mPage as p, so
        // the caller decides their formatting.
        objectMap.put("typeid", mType);
        objectMap.put("p", mPage);
        addDisposable(apiServer.enrollmentorder(objectMap), new BaseObserver<ActivityTypeList>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<ActivityTypeList> baseResponse) {
                getView().getEnrollmentOrderSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
