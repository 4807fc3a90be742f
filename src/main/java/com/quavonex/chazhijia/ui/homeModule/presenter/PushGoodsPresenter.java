/*
 * Loads category tabs for a given level and the goods for a chosen column, passing each result
 * list straight to the view; failures only toast.
 */
package com.quavonex.chazhijia.ui.homeModule.presenter;

import android.text.TextUtils;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.ClassBean;
import com.quavonex.chazhijia.bean.GoodsBean;
import com.quavonex.chazhijia.ui.homeModule.contract.PushGoodsContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class PushGoodsPresenter extends PushGoodsContract.Presenter {
    @Override
    public void getPrimary(String level) {
        HashMap<String, String> map = new HashMap<>();
        // level is the only parameter, and the returned categories go to onTabSuccess.
        map.put("level", level);
        addDisposable(apiServer.getPrimary(map), new BaseObserver<List<ClassBean>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<ClassBean>> baseResponse) {
                getView().onTabSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void activeGoods(String goodsId, String colId) {
        HashMap<String, String> map = new HashMap<>();
        // id is omitted when empty, so the request then carries only col_id. col_id is always put,
        // even when null, because HashMap accepts null values.
        if (!TextUtils.isEmpty(goodsId)) {
            map.put("id", goodsId);
        }
        map.put("col_id", colId);
        addDisposable(apiServer.activeGoods(map), new BaseObserver<List<GoodsBean>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<GoodsBean>> baseResponse) {
                getView().onSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
