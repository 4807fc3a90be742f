/*
 * Uploads voucher images for an order: each file becomes a remvoucher[] part, followed by ordersn
 * and a fixed typeid of "6", and all of them are sent to orderhandle. Success toasts the message
 * and notifies the view, while errors are only toasted.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.http.utils.RetrofitUtil;
import com.quavonex.chazhijia.ui.mineModule.contract.UpdateVoucherContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class UpdateVoucherPresenter extends UpdateVoucherContract.Presenter{


    @Override
    public void orderHandle(String ordersn, List<File> pics) {
        List<MultipartBody.Part> imgList = new ArrayList<>();
        // pics must be non-null because its size is read; an empty list still submits the ordersn
        // and typeid parts.
        for(int i=0;i<pics.size();i++){
            imgList.add(RetrofitUtil.filesToMultipartBodyParts(pics.get(i), "remvoucher[]"));
        }

        //数据
        imgList.add(MultipartBody.Part.createFormData("ordersn", ordersn));
        imgList.add(MultipartBody.Part.createFormData("typeid", "6"));
        addDisposable(apiServer.orderhandle(imgList), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ToastUtil.showShort(response.getMessage());
                getView().orderHandleSuccess();
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(message);
            }
        });
    }
}
