/*
 * Loads the promotion types on offer for one goods item by posting its id as "goodsid" to
 * extensiontype, then hands the result to the view. A failure only shows the error message as a
 * toast.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.ExtensiontypeList;
import com.quavonex.chazhijia.ui.shopModule.contract.SelectPromotionModeContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class SelectPromotionModePresenter extends SelectPromotionModeContract.Presenter{
    @Override
    public void getExtensiontype(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsid", id);
        addDisposable(apiServer.extensiontype(params), new BaseObserver<ExtensiontypeList>(getView(),true) {
            @Override
            public void onSuccess(BaseResponse<ExtensiontypeList> baseResponse) {
                // The data is forwarded unchecked, so a null result reaches the view as null.
                getView().getExtensiontypeSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
