/*
 * Sends two requests for the attached view: one fetches a category list, the other posts one
 * category id to the attention endpoint. Both report success to the view and, on failure, only
 * show the error as a short toast.
 */
package com.quavonex.chazhijia.ui.loginModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.BusinessCat;
import com.quavonex.chazhijia.ui.loginModule.contract.InterestContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class InterestPresenter extends InterestContract.Presenter {

    @Override
    public void getDate() {
        HashMap<String, String> map = new HashMap<>();
        // The type id is always the constant "0"; on success only the list inside the response
        // data reaches the view through getDate.
        map.put("typeid", "0");
        addDisposable(apiServer.getcategory(map), new BaseObserver<BusinessCat>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<BusinessCat> businessCatBaseResponse) {
                getView().getDate(businessCatBaseResponse.getData().getList());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void attention(String cateid) {
        HashMap<String, String> map = new HashMap<>();
        // The caller's id is sent unchanged under "cateid"; the response body is ignored and the
        // view just gets onSuccess.
        map.put("cateid", cateid);
        addDisposable(apiServer.attention(map), new BaseObserver<Object>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<Object> objectBaseResponse) {
                getView().onSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
