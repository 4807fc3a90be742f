/*
 * Fetches the hot-news tabs with an empty parameter map and passes them to the view only when the
 * response holds at least one entry.
 */
package com.quavonex.chazhijia.ui.homeModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.HotNewsBean;
import com.quavonex.chazhijia.ui.homeModule.contract.HotNewContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class HotNewPresenter extends HotNewContract.Presenter {
    @Override
    public void getTab() {
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.hotspot(map), new BaseObserver<HotNewsBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<HotNewsBean> baseResponse) {
                // A null or empty result gets no onTabSuccess call, so the view keeps whatever
                // tabs it already shows; a failure only toasts.
                if (baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                    getView().onTabSuccess(baseResponse.getData());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
