/*
 * Loads the shipping company list for a picker and submits after-sale shipping details with
 * photos. getShippingList passes the server's ShippinglistItem list to the view together with a
 * list of their names in the same order, so a picked index points to the same item in both.
 * toHandle builds a multipart form and sends it to one of two endpoints, chosen by isAlternate.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.ShippinglistItem;
import com.quavonex.chazhijia.http.utils.RetrofitUtil;
import com.quavonex.chazhijia.ui.mineModule.contract.UpdateOrderNumContract;
import com.quavonex.chazhijia.util.ToastUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class UpdateOrderNumPresenter extends UpdateOrderNumContract.Presenter{



    @Override
    public void getShippingList() {
        HashMap<String, String> params = new HashMap<>();
        addDisposable(apiServer.getshippinglist(params), new BaseObserver<List<ShippinglistItem>>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<List<ShippinglistItem>> response) {

                List<String> optionsItems  =new ArrayList<>();
                // A null or empty response leaves the names list empty, while the raw data is
                // still passed to the view unchanged.
                if (response.getData() != null && response.getData().size()>0){
                    for (int i=0;i<response.getData().size();i++){
                        optionsItems.add(response.getData().get(i).getName());
                    }
                }
                getView().getShippingListSuccess( response.getData(),optionsItems);
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(message);
            }
        });
    }
    /**
     * The text parts rid, invoice_no, shipping_id and remark come first, then one aftersale[] part
     * per photo. pics must be non-null because its size is read, and an empty list sends no photo
     * parts.
     */
    @Override
    public void toHandle(String rid, String shippingId, String invoiceNo, String remark, List<File> pics, boolean isAlternate) {
        Observable<BaseResponse> getVerfity;
        List<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBody.Part.createFormData("rid", rid));
        list.add(MultipartBody.Part.createFormData("invoice_no", invoiceNo));
        list.add(MultipartBody.Part.createFormData("shipping_id", shippingId));
        list.add(MultipartBody.Part.createFormData("remark", remark));
        for (int i=0;i<pics.size();i++){
            list.add(RetrofitUtil.filesToMultipartBodyParts(pics.get(i), "aftersale[]"));
        }
        // Both branches add typeid "2"; isAlternate only chooses aftersjuhehandle1 over
        // storeafterhandle.
        if (!isAlternate){
            list.add(MultipartBody.Part.createFormData("typeid", "2"));
            getVerfity = apiServer.storeafterhandle(list);
        }else {
            list.add(MultipartBody.Part.createFormData("typeid", "2"));
            getVerfity = apiServer.aftersjuhehandle1(list);
        }

        // On success the view is told first and then the server message is toasted; on error only
        // the message is shown.
        addDisposable(getVerfity, new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse response) {
                getView().toHandleSuccess();
                ToastUtil.showShort(response.getMessage());
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(message);
            }
        });
    }
}
