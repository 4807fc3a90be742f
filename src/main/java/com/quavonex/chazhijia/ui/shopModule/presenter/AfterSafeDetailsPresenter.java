/*
 * Serves one after-sale record's detail screen for both the user side and the store side. A
 * boolean flag picks which endpoint each request hits, while the form fields stay the same. It
 * loads the detail and posts actions on a record, each registered with addDisposable and showing a
 * toast on error. Two local helpers map a state label back to its number and turn URL strings into
 * Uri objects.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import android.net.Uri;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.StoreAftersaleDetailBean;
import com.quavonex.chazhijia.constants.AppConfig;
import com.quavonex.chazhijia.ui.shopModule.contract.AfterSafeDetailsContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class AfterSafeDetailsPresenter extends AfterSafeDetailsContract.Presenter {
    @Override
    public void getStoreaftersaleDetail(String rid,boolean mIsUser) {
        HashMap<String, String> map = new HashMap<>();
        map.put("rid", rid);
        // mIsUser picks the user or store detail endpoint and is handed back unchanged with the
        // data.
        addDisposable(mIsUser?apiServer.useraftersaledetail(map):apiServer.storeaftersaledetail(map), new BaseObserver<StoreAftersaleDetailBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<StoreAftersaleDetailBean> response) {
                getView().getStoreaftersaleDetailSuccess(response.getData(),mIsUser);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void toHandle(String typeid, String rid,boolean isUser) {
        // typeid is sent exactly as the caller gives it, and the endpoint is chosen by isUser.
        List<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartBody.Part.createFormData("rid", rid));
        partList.add(MultipartBody.Part.createFormData("typeid", typeid));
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
    public void toHandle2(String rid, String handleType, boolean isUser) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        partList.add(MultipartBody.Part.createFormData("rid", rid));
        // Unlike toHandle, this method fixes typeid to 8 and adds handle_type. It posts to the
        // same pair of endpoints.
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
    public int getUserStateInt(String userStateStr) {
        // The label is compared with AppConfig.getUserAfterSaleStr(1) through (9) in order, and
        // the first match wins; for example, the label for state 3 returns 3. A label matching
        // none returns 0. userStateStr must be non-null, since equals is called on it.
        int type = 0;
        if (userStateStr.equals(AppConfig.getUserAfterSaleStr(1))) {
            type = 1;
        } else if (userStateStr.equals(AppConfig.getUserAfterSaleStr(2))) {
            type = 2;
        } else if (userStateStr.equals(AppConfig.getUserAfterSaleStr(3))) {
            type = 3;
        } else if (userStateStr.equals(AppConfig.getUserAfterSaleStr(4))) {
            type = 4;
        } else if (userStateStr.equals(AppConfig.getUserAfterSaleStr(5))) {
            type = 5;
        } else if (userStateStr.equals(AppConfig.getUserAfterSaleStr(6))) {
            type = 6;
        } else if (userStateStr.equals(AppConfig.getUserAfterSaleStr(7))) {
            type = 7;
        } else if (userStateStr.equals(AppConfig.getUserAfterSaleStr(8))) {
            type = 8;
        } else if (userStateStr.equals(AppConfig.getUserAfterSaleStr(9))) {
            type = 9;
        }
        return type;
    }

    @Override
    public List<Uri> getmImgListUri(List<String> mImgUrlList) {
        // Null or empty input returns an empty list, never null. Otherwise each string goes
        // through Uri.parse, keeping the input order.
        List<Uri> mImgListUri=new ArrayList<>();
        if (mImgUrlList!=null&&mImgUrlList.size()>0){
            for (int i = 0; i <mImgUrlList.size() ; i++) {
                mImgListUri.add(Uri.parse(mImgUrlList.get(i)));
            }
        }
        return mImgListUri;
    }
}
