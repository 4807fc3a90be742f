/*
 * Builds requests for the goods add and edit screen: fetching one goods item's details, uploading
 * images, and saving the goods. Each successful result goes back to the view through the
 * contract's callbacks. Every request is registered with addDisposable using a BaseObserver bound
 * to the current view, and failures only show the message as a short toast. sumbitOrder takes its
 * images as URL strings, the form uploadImg hands back, rather than as files.
 */
package com.quavonex.chazhijia.ui.shopModule.presenter;

import com.google.gson.Gson;
import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.ImgUrl;
import com.quavonex.chazhijia.bean.StorGoodsDetais;
import com.quavonex.chazhijia.bean.speclistBean;
import com.quavonex.chazhijia.http.utils.RetrofitUtil;
import com.quavonex.chazhijia.ui.shopModule.contract.AddShopContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class AddShopPresenter extends AddShopContract.Presenter {
    /**
     * 查询商家商品
     */
    @Override
    public void getShopGoodsDetails( String goodsid) {
        // The goods id is the only value sent, and the parsed StorGoodsDetais reaches the view
        // unchanged.
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsid", goodsid);
        addDisposable(apiServer.shopGoodsDetails(map), new BaseObserver<StorGoodsDetais>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<StorGoodsDetais> response) {
                getView().getShopGoodsDetailsSuccess(response.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });

    }
    @Override
    public void uploadImg(List<File> mImgFileList, int type) {
        // type is never sent to the server; it is passed back unchanged to uploadImgSuccess
        // together with the returned URL.
        List<MultipartBody.Part> partList = new ArrayList<>();
        // A null list sends nothing and fires no callback. An empty list still sends the two fixed
        // fields with no image parts.
        if (mImgFileList==null){
            return;
        }
        // Two fixed text fields go ahead of the files. For three files the request holds five
        // parts: these two plus three image[] parts.
        partList.add(MultipartBody.Part.createFormData("is_multiple", "yes"));
        partList.add(MultipartBody.Part.createFormData("file_path", "goods"));
        for (int i = 0; i < mImgFileList.size(); i++) {
            MultipartBody.Part part = RetrofitUtil.filesToMultipartBodyParts(mImgFileList.get(i), "image[]");
            partList.add(part);
        }
        addDisposable(apiServer.uploadimgOne(partList), new BaseObserver<ImgUrl>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<ImgUrl> response) {
                // The view receives getUrl() from the response data, along with the caller's type.
                getView().uploadImgSuccess(response.getData().getUrl(),type);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void sumbitOrder(List<speclistBean> specList, int isHadSpec, String goodsId, String goods_name, String cat_id, String brand_name, String label, String shippingType, String shippingPrice, List<String> stringImgUrlList, List<String> stringContentImgUrlList, String goods_remark, boolean isRecommend) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        // The whole specList is serialized by Gson into one JSON string and sent as the single
        // item part.
        partList.add(MultipartBody.Part.createFormData("item", new Gson().toJson(specList)));
        partList.add(MultipartBody.Part.createFormData("goodsid", goodsId));
        partList.add(MultipartBody.Part.createFormData("goods_name", goods_name));
        partList.add(MultipartBody.Part.createFormData("cat_id",cat_id ));
        partList.add(MultipartBody.Part.createFormData("brand_name", brand_name));
        partList.add(MultipartBody.Part.createFormData("label", label));
        partList.add(MultipartBody.Part.createFormData("shipping_type", shippingType));
        partList.add(MultipartBody.Part.createFormData("shipping_price", shippingPrice));
        partList.add(MultipartBody.Part.createFormData("goods_remark", goods_remark));
        // The boolean is sent as text; true sends is_recommend=1 and false sends is_recommend=0.
        int i1 = isRecommend ? 1 : 0;
        partList.add(MultipartBody.Part.createFormData("is_recommend", i1+""));
        // Each URL becomes a repeated goods_images[] part. An empty list still sends one empty
        // goods_images[] value, so the field is always present. Both URL lists must be non-null
        // because size() is called on them.
        if (stringImgUrlList.size()>0){
            for (int i = 0; i < stringImgUrlList.size(); i++) {
                partList.add(MultipartBody.Part.createFormData("goods_images[]", stringImgUrlList.get(i)));
            }
        }else {
            partList.add(MultipartBody.Part.createFormData("goods_images[]", ""));
        }
        // The same rule applies to goods_img[]: two URLs give two parts, and none gives one empty
        // part.
        if (stringContentImgUrlList.size()>0){
            for (int i = 0; i < stringContentImgUrlList.size(); i++) {
                partList.add(MultipartBody.Part.createFormData("goods_img[]", stringContentImgUrlList.get(i)));
            }
        }else {
            partList.add(MultipartBody.Part.createFormData("goods_img[]", ""));
        }

        // On success the server's message is shown as a toast before the view is told the save
        // finished.
        addDisposable(apiServer.savegoods(partList), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ToastUtil.showShort(response.getMessage());
                getView().sumbitOrderSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
