/*
 * Sends a correction report made of a type, a remark and a goods id, with the goods id going out
 * under the key item_id. On success it shows the server's message and calls correctionSuccess. On
 * failure it only shows the error, and the view gets no callback.
 */
package com.quavonex.chazhijia.ui.homeModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.ui.homeModule.contract.FeedbackContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class FeedbackPresenter extends FeedbackContract.Presenter {
    @Override
    public void correction(String type_id, String remark, String goods_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("typeid", type_id);
        map.put("remark", remark);
        // The goods_id argument is sent under the key item_id.
        map.put("item_id", goods_id);
        addDisposable(apiServer.correction(map), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ToastUtil.showShort(response.getMessage());
                getView().correctionSuccess();
            }
            @Override
            public void onError(String message) {
                ToastUtil.showShort(message);
            }
        });
    }
}
