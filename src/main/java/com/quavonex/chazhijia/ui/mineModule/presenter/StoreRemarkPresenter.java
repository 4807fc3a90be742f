/*
 * Sends a store's remark text and any number of photos to the store-info edit endpoint as one
 * multipart request, then toasts the server's message and tells the view the change succeeded.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.http.utils.RetrofitUtil;
import com.quavonex.chazhijia.ui.shopModule.contract.StoreRemarkContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class StoreRemarkPresenter extends StoreRemarkContract.Presenter {
    @Override
    public void toChange(String remark, List<File> imgList) {
        List<MultipartBody.Part> partList = new ArrayList<>();

        partList.add(MultipartBody.Part.createFormData("typeid", "4"));
        partList.add(MultipartBody.Part.createFormData("store_remark", remark));
        //多张图片添加到MultipartBody中
        for (int i = 0; i < imgList.size(); i++) {
            // Every file becomes its own part under the same array-style name "store_images[]". An
            // empty imgList sends only the two text fields, and a null imgList throws at size().
            MultipartBody.Part part = RetrofitUtil.filesToMultipartBodyParts(imgList.get(i), "store_images[]");
            partList.add(part);
        }
        addDisposable(apiServer.editstoreinfo(partList), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                getView().changeSuccess();
            }

            @Override
            public void onError(String e) {
                // A failed upload is only toasted, and the view is not told.
                ToastUtil.showShort(e);
            }
        });
    }
}
