/*
 * Loads one page of invite reward records and hands the page data to the view, showing a toast on
 * error.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.InviteListBean;
import com.quavonex.chazhijia.ui.mineModule.contract.InviteListContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class InviteListPresenter extends InviteListContract.Presenter {
    @Override
    public void getDate(int p) {
        HashMap<String, String> map = new HashMap<>();
        // The page number is sent as its decimal string, so p = 3 becomes "3"; no range check is
        // done here.
        map.put("p", p+"");
        addDisposable(apiServer.invite_reward(map), new BaseObserver<InviteListBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<InviteListBean> o) {
                getView().getDateSuccess(o.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
