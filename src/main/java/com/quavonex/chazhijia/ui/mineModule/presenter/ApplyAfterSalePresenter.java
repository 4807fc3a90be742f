/*
 * Handles an after-sale request in two steps that the view drives. applyafter fetches the type
 * value for an order line and passes it to the view, and toHandle submits the chosen type,
 * description, contact details and photos as one multipart request. Both only toast on error,
 * which leaves the view without a failure callback.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.AfterSaleTypeBean;
import com.quavonex.chazhijia.http.utils.RetrofitUtil;
import com.quavonex.chazhijia.ui.mineModule.contract.ApplyAfterSaleContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ApplyAfterSalePresenter extends ApplyAfterSaleContract.Presenter {
    @Override
    public void toHandle(String recId, String str, String describe,List<File> imgFile,String consignee,String mobile) {
        // Maps the three service labels to 0, 1 and 2, and any other label keeps the default 0.
        // str must not be null, because equals is called on it.
        String type = "0";
        if (str.equals("仅退款")) type = "0";
        else if (str.equals("退货退款")) type = "1";
        else if (str.equals("换货")) type = "2";
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("typeid", "6"));
        parts.add(MultipartBody.Part.createFormData("rec_id", recId));
        parts.add(MultipartBody.Part.createFormData("type", type));
        parts.add(MultipartBody.Part.createFormData("describe", describe));
        parts.add(MultipartBody.Part.createFormData("consignee", consignee));
        parts.add(MultipartBody.Part.createFormData("mobile", mobile));
        // Every photo goes under the same aftersale[] part name, so any number of photos,
        // including none, share one field name.
        for (int i = 0; i < imgFile.size(); i++) {
            parts.add(RetrofitUtil.filesToMultipartBodyParts(imgFile.get(i), "aftersale[]"));
        }

        addDisposable(apiServer.aftersjuhehandle1(parts), new BaseObserver(getView(),true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ToastUtil.showShort(response.getMessage());
                getView().toHandleSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
    @Override
    public void applyafter(String recId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("rec_id",recId);
        addDisposable(apiServer.applyafter(map), new BaseObserver<AfterSaleTypeBean>(getView(),true) {
            @Override
            public void onSuccess(BaseResponse<AfterSaleTypeBean> response) {
                // Only the type field of the response reaches the view.
                getView().applyafterSuccess(response.getData().getType());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
