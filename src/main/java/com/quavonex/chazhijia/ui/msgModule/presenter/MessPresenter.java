/*
 * Turns view requests into form maps for the message endpoints and subscribes through
 * addDisposable. It hands results back to the MessContract view. getMess maps a request type to an
 * endpoint and a typeid, and clearMess posts ids with a typeid.
 */
package com.quavonex.chazhijia.ui.msgModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.MessBean;
import com.quavonex.chazhijia.ui.msgModule.contract.MessContract;
import com.quavonex.chazhijia.util.ToastUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessPresenter extends MessContract.Presenter {
    @Override
    public void getMess(int requestType, int page) {
        Observable<BaseResponse<List<MessBean>>> observable;
        HashMap<String, String> map = new HashMap<>();
        map.put("p", "" + page);
        if (requestType == 1) {
            map.put("typeid", "0");
            observable = apiServer.getServiceMess(map);
        } else if (requestType == 2) {
            observable = apiServer.getSystemMess(map);//系统
        } else {
            map.put("typeid", "1");
            observable = apiServer.getServiceMess(map);//服务
        }
        addDisposable(observable, new BaseObserver<List<MessBean>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<MessBean>> response) {
                // requestType is passed back so the view can place the beans in the list that
                // asked for them.
                getView().getMessSuccess(response.getData(), requestType);
            }

            @Override
            public void onError(String msg) {
                // A failure only shows a toast; getMessFail is never called from here.
                ToastUtil.showShort(msg);
            }
        });
    }


    @Override
    public void clearMess(String idsid, String typeid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", idsid);
        map.put("typeid", typeid);
        // The response data is unused. Only the server message is toasted before the view is told
        // the clear succeeded.
        addDisposable(apiServer.clearMess(map), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ToastUtil.showShort(response.getMessage());
                getView().clearMessSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
