/*
 * Loads the category list for typeid 1 and passes only the list inside the response data to the
 * view's getDate. Errors are toasted and nothing else happens.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.BusinessCat;
import com.quavonex.chazhijia.ui.mineModule.contract.BusinessCatContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class BusinessCatPresenter extends BusinessCatContract.Presenter {
    @Override
    public void getDate() {
        HashMap<String, String> map = new HashMap<>();
        map.put("typeid","1");
        addDisposable(apiServer.getcategory(map), new BaseObserver<BusinessCat>(getView(),true) {
            @Override
            public void onSuccess(BaseResponse<BusinessCat> response) {
                // The view receives the unwrapped list rather than the BusinessCat wrapper, so
                // other fields of the response are not passed on.
                getView().getDate(response.getData().getList());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
