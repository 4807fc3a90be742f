/*
 * Loads one page of help articles and reports either a non-empty list or a failure to the view.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.NewInfoBean;
import com.quavonex.chazhijia.ui.mineModule.contract.HelpCenterContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class HelpCenterPresenter extends HelpCenterContract.Presenter {
    @Override
    public void getInfo(int p) {
        HashMap<String, String> map = new HashMap<>();
        map.put("catid", "2");            //1:动态，2:新手攻略
        map.put("p", String.valueOf(p));

        addDisposable(apiServer.hotspotlist(map), new BaseObserver<NewInfoBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<NewInfoBean> o) {
                // A null or empty page is reported through getInfoFail, the same call used for a
                // request error, so the view gets one signal for both cases.
                if (o.getData() != null && o.getData().size() > 0) {
                    getView().getInfoSuccess(o.getData());
                } else {
                    getView().getInfoFail();
                }
            }

            @Override
            public void onError(String msg) {
                getView().getInfoFail();
                ToastUtil.showShort(msg);
            }
        });
    }
}
