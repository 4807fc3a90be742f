/*
 * Backs an order shipping screen: it loads the courier list, submits a tracking number, changes
 * the shipping price and loads an order's details from the user-side or store-side endpoint. The
 * calls share no state and need no order; each success goes to its own view callback, and each
 * failure only shows a toast.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.ShippinglistItem;
import com.quavonex.chazhijia.bean.ShopOrderDetails;
import com.quavonex.chazhijia.ui.shopModule.contract.OrderMangerWriteContract;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderMangerWritePresenter extends OrderMangerWriteContract.Presenter {

    @Override
    public void getShippingList() {
        HashMap<String, String> params = new HashMap<>();
        addDisposable(apiServer.getshippinglist(params), new BaseObserver<List<ShippinglistItem>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<ShippinglistItem>> baseResponse) {
                // Builds the courier names in the same order as the items, so an index picked from
                // the names maps back to the matching ShippinglistItem; null or empty data gives
                // an empty name list, while the raw data, null included, still goes to the view.
                List<String> shipList = new ArrayList<>();
                if (baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                    for (int i = 0; i < baseResponse.getData().size(); i++) {
                        shipList.add(baseResponse.getData().get(i).getName());
                    }
                }
                getView().getShippingListSuccess(baseResponse.getData(), shipList);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void toShippingNo(String orderSn, String shippingId, String invoiceNo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ordersn", orderSn);
        // shipping_id is sent only when non-empty, so with no courier chosen just ordersn and
        // invoice_no are posted.
        if (!StringUtil.isNullOrEmpty(shippingId)) {
            params.put("shipping_id", shippingId);
        }
        params.put("invoice_no", invoiceNo);
        addDisposable(apiServer.uploadshippingno(params), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                getView().toShippingNoSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void updateShipping(String orderSn, String price) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ordersn", orderSn);
        params.put("price", price);
        // The response is typed as order details, but only its message is used before the view is
        // told the price was changed.
        addDisposable(apiServer.updateshipping(params), new BaseObserver<ShopOrderDetails>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<ShopOrderDetails> baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                getView().updateShippingSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void getStoreOrderDetails(boolean isUser, String orderSn) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ordersn", orderSn);
        // isUser picks orderdetail for the user side and storeorderdetail for the store side; both
        // get the same "ordersn" parameter and the same handling.
        addDisposable(isUser ? apiServer.orderdetail(params) : apiServer.storeorderdetail(params),
                new BaseObserver<ShopOrderDetails>(getView(), true) {
                    @Override
                    public void onSuccess(BaseResponse<ShopOrderDetails> baseResponse) {
                        getView().getStoreOrderDetailsSuccess(baseResponse.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }


}
