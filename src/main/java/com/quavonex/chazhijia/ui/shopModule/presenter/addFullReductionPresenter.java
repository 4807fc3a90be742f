/*
 * Loads an existing full-reduction promotion by id and submits new or changed rules. toAdd sends
 * the threshold expression, the discount money and the start and end times. On success it shows
 * the server message and calls toAddSuccess, while any failure only shows a toast.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.PromorderShow;
import com.quavonex.chazhijia.ui.shopModule.contract.addFullReductionContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class addFullReductionPresenter extends addFullReductionContract.Presenter{
    @Override
    public void getPromorderShow(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        addDisposable(apiServer.promordershow(params), new BaseObserver<PromorderShow>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<PromorderShow> baseResponse) {
                // The promotion data goes to the view unchanged, so the form can be filled for
                // editing.
                getView().getPromorderShowSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void toAdd(String id, String expression, String money, String startTime, String endTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("expression", expression);
        params.put("money", money);
        // These keys use underscores (start_time, end_time), unlike the starttime and endtime keys
        // in other requests of this module.
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        // The response data is ignored. Only its message is shown before the view is told the
        // submit succeeded.
        addDisposable(apiServer.promorderSumbit(params), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                getView().toAddSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
