/*
 * Loads one page of the promotion order list, passes the returned PromorderList to the view, and
 * toasts the error message on failure.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.PromorderList;
import com.quavonex.chazhijia.ui.shopModule.contract.FullReductionContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class FullReductionPresenter extends FullReductionContract.Presenter {

    @Override
    public void getPromorderList(String p) {
        HashMap<String, String> objectMap = new HashMap<>();
        // p is forwarded exactly as the caller formats it, for example "1" for the first page.
        objectMap.put("p", p);
        // The typed BaseObserver makes onSuccess receive a BaseResponse<PromorderList>, so getData
        // needs no cast.
        addDisposable(apiServer.promorderlist(objectMap), new BaseObserver<PromorderList>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<PromorderList> baseResponse) {
                getView().getPromorderListSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

}
