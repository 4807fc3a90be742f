/*
 * Loads the store's home data and hands the ShopInfo from a successful response to the view,
 * toasting any error message.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.ShopInfo;
import com.quavonex.chazhijia.ui.shopModule.contract.MyShopContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class MyShopPresenter extends MyShopContract.Presenter {

    @Override
    public void getStoreIndex() {
        // The map stays empty, so the request carries no parameters from this presenter.
        HashMap<String, String> objectMap = new HashMap<>();
        addDisposable(apiServer.storeindex(objectMap), new BaseObserver<ShopInfo>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<ShopInfo> baseResponse) {
                getView().getStoreIndexSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

}
