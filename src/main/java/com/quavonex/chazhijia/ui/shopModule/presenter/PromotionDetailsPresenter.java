/*
 * Loads one enrollment record's details by posting its id as "id" to enrollmentoreerdetail and
 * handing the result to the view; a failure only shows a toast.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.EnrollmentorderDetail;
import com.quavonex.chazhijia.ui.shopModule.contract.PromotionDetailsContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;

public class PromotionDetailsPresenter extends PromotionDetailsContract.Presenter {

    @Override
    public void getEnrollmentoreerDetail(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        addDisposable(apiServer.enrollmentoreerdetail(params), new
                BaseObserver<EnrollmentorderDetail>(getView(), true) {
                    @Override
                    public void onSuccess(BaseResponse<EnrollmentorderDetail> baseResponse) {
                        // The data is forwarded unchecked, so a success whose data is null reaches
                        // the view as null.
                        getView().getEnrollmentoreerDetailSuccess(baseResponse.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }
}
