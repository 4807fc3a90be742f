/*
 * Sends the two hub requests with empty parameter maps through the shared apiServer and hands each
 * result to the view or to the RxBus.
 */
package com.quavonex.chazhijia.ui;

import com.luck.picture.lib.rxbus2.RxBus;
import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.IsMessageBean;
import com.quavonex.chazhijia.bean.UserInfo;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.constants.UserComm;

import java.util.HashMap;

public class MainPresenter extends MainContract.Presenter {

    @Override
    public void isMessage() {
        addDisposable(apiServer.isMessage(new HashMap<>()), new BaseObserver<IsMessageBean>(getView(), false) {
            @Override
            public void onSuccess(BaseResponse<IsMessageBean> response) {
                getView().isMessage(response.getData());
            }

            @Override
            public void onError(String msg) {
                // An error reports null, so the view clears the dot instead of keeping a stale
                // one.
                getView().isMessage(null);
            }
        });
    }

    /**
     * Stores the user info and posts event 6, on which the Mine tab shows it.
     */
    @Override
    public void getUserInfo() {
        addDisposable(apiServer.getUserInfo(new HashMap<>()), new BaseObserver<UserInfo>(getView(), false) {
            @Override
            public void onSuccess(BaseResponse<UserInfo> response) {
                // The info is stored before the post, so listeners of event 6 read the new
                // UserComm.userInfo.
                UserComm.SetUserInfo(response.getData());
                RxBus.getDefault().post(new RefreshEvent<>(6, null));
            }

            // Failures are dropped, so the stored user info and the Mine tab stay as they were.
            @Override
            public void onError(String msg) {
            }
        });
    }
}
