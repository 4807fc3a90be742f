/*
 * Submits a post with a title, body text and any number of image files as one multipart request.
 * On success it toasts the server's message and tells the view; on failure it only toasts, so the
 * view gets no callback.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.http.utils.RetrofitUtil;
import com.quavonex.chazhijia.ui.mineModule.contract.AddExplosiveContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class AddExplosivePresenter extends AddExplosiveContract.Presenter {
    @Override
    public void addData(String key, String content, List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("title",key));
        parts.add(MultipartBody.Part.createFormData("content", content));
        // Each file becomes its own part under the same name thumb[], so an empty list sends only
        // the two text fields.
        for (int i = 0; i < files.size(); i++) {
            parts.add(RetrofitUtil.filesToMultipartBodyParts(files.get(i),"thumb[]"));
        }
        addDisposable(apiServer.disclose(parts), new BaseObserver(getView(),true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ToastUtil.showShort(response.getMessage());
                getView().addDataSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
