/*
 * Fetches a store's goods list and applies an action to a single goods item, both through the
 * shared apiServer. Each call builds a string parameter map, registers the request with
 * addDisposable and sends the result back through getView() from the observer callbacks.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.StorGoodsListItem;
import com.quavonex.chazhijia.ui.shopModule.contract.ShopMangerListContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class ShopMangerListPresenter extends ShopMangerListContract.Presenter {
    @Override
    public void getStoreGoodsList(String typeid, String keyword, String p) {
        HashMap<String, String> params = new HashMap<>();
        params.put("typeid", typeid);
        params.put("keyword", keyword);
        params.put("p", p);
        // The filters and the page number p go to the server as the caller passed them. The
        // returned list goes to the view unchanged, and a failure only calls
        // getStoreGoodsListFail, without the error text.
        addDisposable(apiServer.storegoodslist(params), new BaseObserver<List<StorGoodsListItem>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<StorGoodsListItem>> baseResponse) {
                getView().getStoreGoodsListSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                getView().getStoreGoodsListFail();
            }
        });
    }

    @Override
    public void goodShandle(String typeid, String goodsid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("typeid", typeid);
        params.put("goodsid", goodsid);
        // The raw observer ignores any response data. Success shows the server's message and then
        // tells the view, while an error only shows a toast and leaves the view as it was.
        addDisposable(apiServer.goodShandle(params), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                getView().goodShandle();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
