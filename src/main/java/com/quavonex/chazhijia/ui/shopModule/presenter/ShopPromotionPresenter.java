/*
 * Loads promotion enrollment data and submits a promotion order for the view.
 * getEnrollmentoreerDetail and getExtensionShow fetch detail objects by id and pass them to the
 * view unchanged. getOrderSn sends the chosen goods, extension, day count and time range. Across
 * the three calls, a failure only raises a toast with the error message and the view is never
 * told, so it keeps its previous state.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.EnrollmentorderDetail;
import com.quavonex.chazhijia.bean.Extensionlist;
import com.quavonex.chazhijia.bean.OrderSn;
import com.quavonex.chazhijia.ui.shopModule.contract.ShopPromotionContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class ShopPromotionPresenter extends ShopPromotionContract.Presenter {
    @Override
    public void getEnrollmentoreerDetail(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // The id is the only parameter, and the whole detail object is handed to the view on
        // success.
        addDisposable(apiServer.enrollmentoreerdetail(params), new BaseObserver<EnrollmentorderDetail>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<EnrollmentorderDetail> baseResponse) {
                getView().getEnrollmentoreerDetailSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void getExtensionShow(String id, String goodsid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsid", goodsid);
        params.put("id", id);
        // Both the promotion id and the goods id go into the query, so the result depends on the
        // pair.
        addDisposable(apiServer.extensionshow(params), new BaseObserver<Extensionlist>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<Extensionlist> baseResponse) {
                getView().getExtensionShowSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void getOrderSn(String goodsid, String extid, String day, String starttime, String endtime) {
        HashMap<String,String> params = new HashMap<>();
        params.put("goodsid", goodsid);
        params.put("extid", extid);
        params.put("day", day);
        params.put("starttime", starttime);
        params.put("endtime", endtime);
        // The submit endpoint creates the order, and only the order number string from the
        // response reaches the view, not the full OrderSn object. A response with null data would
        // fail at getOrder_sn before the view is called.
        addDisposable(apiServer.enrollmentsubmit(params), new BaseObserver<OrderSn>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<OrderSn> baseResponse) {
                getView().getOrderSnSuccess(baseResponse.getData().getOrder_sn());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }

        });
    }
}
