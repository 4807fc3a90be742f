/*
 * Fetches one article by articleid and gives the view the first record of the response.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.NewInfoBean;
import com.quavonex.chazhijia.ui.mineModule.contract.InfoWebContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class InfoWebPresenter extends InfoWebContract.Presenter {
    @Override
    public void getInfoDate(String articleid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("articleid", articleid);
        addDisposable(apiServer.hotspotdetail(map), new BaseObserver<NewInfoBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<NewInfoBean> o) {
                // The server answers with a list, and only element 0 is used. A null or empty list
                // leads to no view call at all, not even an error toast.
                if (o.getData() != null && o.getData().size() > 0) {
                    getView().getInfoDateSuccess(o.getData().get(0));
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
