/*
 * Drives the after-sale list screens. Three paged loaders differ only in endpoint and in which
 * view callback receives the storeAftersaleBean. Three action methods post a record id plus an
 * action code to the user or the store handling endpoint. Page numbers and type ids are sent as
 * decimal text. Every call is registered with addDisposable and on error only shows a toast, so
 * the view gets no callback then.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.ShippingBean;
import com.quavonex.chazhijia.bean.storeAftersaleBean;
import com.quavonex.chazhijia.ui.shopModule.contract.AfterSafeContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class AfterSafePresenter extends AfterSafeContract.Presenter {
    @Override
    public void getStoreAftersale(int typeId, int page) {
        // The store list is filtered by type and paged; for example, typeId 2 and page 1 send
        // typeid=2 and p=1.
        HashMap<String,String> map=new HashMap<>();
        map.put("typeid",typeId+"");
        map.put("p",page+"");
        addDisposable(apiServer.storeaftersale(map), new BaseObserver<storeAftersaleBean>(getView(),true) {
            @Override
            public void onSuccess(BaseResponse<storeAftersaleBean> response) {
                getView().getStoreAftersaleSuccess(response.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void getApplicationAftersale(int page) {
        // This loader sends only the page, with no type filter, and its result goes to
        // getApplicationAftersaleSuccess.
        HashMap<String,String> map=new HashMap<>();
        map.put("p",page+"");
        addDisposable(apiServer.aftersalelist(map), new BaseObserver<storeAftersaleBean>(getView(),true) {
            @Override
            public void onSuccess(BaseResponse<storeAftersaleBean> response) {
                getView().getApplicationAftersaleSuccess(response.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
    @Override
    public void getAftersale(int page) {
        // Differs from getApplicationAftersale only in its endpoint and in the callback
        // getAftersaleSuccess.
        HashMap<String,String> map=new HashMap<>();
        map.put("p",page+"");
        addDisposable(apiServer.aftersale(map), new BaseObserver<storeAftersaleBean>(getView(),true) {
            @Override
            public void onSuccess(BaseResponse<storeAftersaleBean> response) {
                getView().getAftersaleSuccess(response.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
    @Override
    public void toHandle(String typeId, String rid) {
        // This method always posts to the user handling endpoint, whatever typeId is.
        // toHandleStore, or toHandle2 with isUser false, reach the store endpoint instead.
        List<MultipartBody.Part> partList=new ArrayList<>();
        partList.add(MultipartBody.Part.createFormData("typeid", typeId));
        partList.add(MultipartBody.Part.createFormData("rid", rid));
        addDisposable(apiServer.aftersjuhehandle1(partList), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse response) {
                getView().toHandleSuccess();
                ToastUtil.showShort(response.getMessage());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void toHandle2(String rid, String handleType,boolean isUser) {
        // Same fields as toHandle2 in AfterSafeDetailsPresenter: typeid fixed to 8 plus
        // handle_type, with the endpoint chosen by isUser.
        List<MultipartBody.Part> partList=new ArrayList<>();
        partList.add(MultipartBody.Part.createFormData("rid", rid));
        partList.add(MultipartBody.Part.createFormData("typeid", "8"));
        partList.add(MultipartBody.Part.createFormData("handle_type", handleType));
        addDisposable(isUser?apiServer.aftersjuhehandle1(partList):apiServer.storeafterhandle(partList), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse response) {
                getView().toHandleSuccess();
                ToastUtil.showShort(response.getMessage());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void toHandleStore(String rid) {
        // Store-side action with typeid fixed to 1. Only the response message is used; the
        // ShippingBean data is not read.
        List<MultipartBody.Part> partList=new ArrayList<>();
        partList.add(MultipartBody.Part.createFormData("typeid", "1"));
        partList.add(MultipartBody.Part.createFormData("rid", rid));
        addDisposable(apiServer.storeafterhandle(partList), new BaseObserver<ShippingBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<ShippingBean> response) {
                getView().toHandleSuccess();
                ToastUtil.showShort(response.getMessage());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }


}
