/*
 * Backs a promotion sign-up screen: goodsspec loads the spec entries of a goods item for the view,
 * and toActiveSubmit posts the chosen item to activesubmit. The two calls share no state; success
 * of the submit shows the server message and notifies the view, and any failure shows a toast.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.GoodsspecBean;
import com.quavonex.chazhijia.ui.shopModule.contract.PromotionContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class PromotionPresenter extends PromotionContract.Presenter{

    @Override
    public void toActiveSubmit(String goodsId, String item, String promotion_goods_id) {
        HashMap<String, String> params = new HashMap<>();
        // The parameter names and keys differ: goodsId is sent as "id" and promotion_goods_id as
        // "goodsid", while goodsspec sends its goodsId as "goodsid".
        params.put("id", goodsId);
        params.put("item", item);
        params.put("goodsid", promotion_goods_id);
        addDisposable(apiServer.activesubmit(params), new BaseObserver(getView(),true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                getView().toActiveSubmitSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void goodsspec(String goodsId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsid", goodsId);
        // The spec list goes to the view as returned, with no null or empty check.
        addDisposable(apiServer.goodsspec(params), new BaseObserver<List<GoodsspecBean>>(getView(),true) {
            @Override
            public void onSuccess(BaseResponse<List<GoodsspecBean>> baseResponse) {
                getView().goodsspecSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }


}
