/*
 * Renames either the user or the store, choosing the endpoint from isUser. On success it toasts
 * the server message and calls changeSuccess on the view; errors are only toasted.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.ui.shopModule.contract.ChangeStorNameContract;
import com.quavonex.chazhijia.util.ToastUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class ChangeStorNamePresenter extends ChangeStorNameContract.Presenter {

    @Override
    public void toChange(String name, boolean isUser) {
        List<MultipartBody.Part> partMapList = new ArrayList<>();
        HashMap<String, String> objectMap = new HashMap<>();
        // typeid 2 is added to the part list before the branch, but the store branch never sends
        // that list; it builds its own map instead.
        partMapList.add(MultipartBody.Part.createFormData("typeid", "2"));
        Observable<BaseResponse> observable;
        // isUser true sends nickname as multipart to edituserinfo. false sends store_name and
        // typeid 2 as a plain map to editstoreinfoName.
        if(isUser){
            partMapList.add(MultipartBody.Part.createFormData("nickname", name));
            observable = apiServer.edituserinfo(partMapList);
        }else{
            objectMap.put("store_name", name);
            objectMap.put("typeid", "2");
            observable = apiServer.editstoreinfoName(objectMap);
        }
        addDisposable(observable
                , new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                getView().changeSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

}
