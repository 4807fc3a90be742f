/*
 * Requests the invite screen's data with an empty parameter map and passes the response data to
 * the view unchanged. Errors are only shown as a toast.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.InviteBean;
import com.quavonex.chazhijia.ui.mineModule.contract.InviteFriendsContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class InviteFriendsPresenter extends InviteFriendsContract.Presenter {
    @Override
    public void getDate() {
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.invite(map), new BaseObserver<InviteBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<InviteBean> o) {
                // o.getData() goes straight to getDateSuccess, with no null or empty check here.
                getView().getDateSuccess(o.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
