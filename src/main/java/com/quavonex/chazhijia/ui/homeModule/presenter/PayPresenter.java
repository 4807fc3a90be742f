/*
 * Wraps two payment calls for an order. getPayReady fetches what the pay screen needs for an order
 * number and source, and getPay submits the payment as a multipart request. Both hand successful
 * data to the view and only toast on failure.
 */
package com.quavonex.chazhijia.ui.homeModule.presenter;

import android.text.TextUtils;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.PayBean;
import com.quavonex.chazhijia.bean.PayReadyBean;
import com.quavonex.chazhijia.http.utils.RetrofitUtil;
import com.quavonex.chazhijia.ui.homeModule.contract.PayContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class PayPresenter extends PayContract.Presenter {
    @Override
    public void getPayReady(String ordersn, String source) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ordersn", ordersn);
        map.put("source", source);
        addDisposable(apiServer.payReady(map), new BaseObserver<PayReadyBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<PayReadyBean> baseResponse) {
                getView().onSuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void getPay(String ordersn, String source, String paytype, String paypwd, List<File> files) {
        // File parts come first, one per file and all under the field name remvoucher[]. A null or
        // empty files list sends no file parts.
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                parts.add(RetrofitUtil.filesToMultipartBodyParts(files.get(i), "remvoucher[]"));
            }
        }
        // ordersn, source and paytype are always sent as form fields.
        parts.add(MultipartBody.Part.createFormData("ordersn", ordersn));
        parts.add(MultipartBody.Part.createFormData("source", source));
        parts.add(MultipartBody.Part.createFormData("paytype", paytype));
        // paypwd is left out when null or empty, so a payment type that needs no password sends
        // only the three fields above plus any files.
        if (!TextUtils.isEmpty(paypwd)) {
            parts.add(MultipartBody.Part.createFormData("paypwd", paypwd));
        }
        addDisposable(apiServer.getPay(parts), new BaseObserver<PayBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<PayBean> baseResponse) {
                getView().onPaySuccess(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }


}
