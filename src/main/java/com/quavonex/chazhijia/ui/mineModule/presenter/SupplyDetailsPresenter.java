/*
 * Backs a supply edit screen. It loads one supply record by id, loads the category list for a
 * supply type within a region, submits a new or edited record with its photos as multipart form
 * data, and turns stored image paths into URIs for display. Network calls go through addDisposable
 * with a BaseObserver tied to the view, which hands data to view callbacks and toasts errors.
 * getmImgListUri makes no request and returns its list directly.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

import android.net.Uri;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.SupplyDetailsBean;
import com.quavonex.chazhijia.bean.TypeListBean;
import com.quavonex.chazhijia.constants.BaseUrl;
import com.quavonex.chazhijia.http.utils.RetrofitUtil;
import com.quavonex.chazhijia.ui.mineModule.contract.SupplyDetailsContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class SupplyDetailsPresenter extends SupplyDetailsContract.Presenter {
    @Override
    public void getDate(int flag) {
        HashMap<String, String> map = new HashMap<>();
        // The int parameter named flag is sent as the record id.
        map.put("id", String.valueOf(flag));
        addDisposable(apiServer.supdetail(map), new BaseObserver<SupplyDetailsBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<SupplyDetailsBean> supplyDetailsBeanBaseResponse) {
                getView().getDateSuccess(supplyDetailsBeanBaseResponse.getData());
            }

            @Override
            public void onError(String e) {
                ToastUtil.showShort(e);
            }
        });
    }

    @Override
    public void getTypeList(final int flag, String id) {
        HashMap map = new HashMap();
        // flag is final so the observer can hand it back to the view together with the list,
        // letting the view match a response to the type it asked for.
        map.put("supplyid", "" + flag);
        map.put("regionid", id);
        addDisposable(apiServer.supplycate(map), new BaseObserver<TypeListBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<TypeListBean> typeListBeanListBaseResponse) {
                // A null or empty list is dropped without any view callback, neither success nor
                // failure.
                if (typeListBeanListBaseResponse.getData() != null && typeListBeanListBaseResponse.getData().size() > 0) {
                    getView().getTypeListSuccess(typeListBeanListBaseResponse.getData(), flag);
                }
            }

            @Override
            public void onError(String e) {
                ToastUtil.showShort(e);
            }
        });
    }

    @Override
    public void toConfirm(String gn, String gt, String tn, String pn, String intr, String typeid, String id,
                          boolean isEdit, List<File> imgList, String chooseType) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        // All image parts go in first under "thumb[]", built by the list overload of the helper.
        partList.addAll(RetrofitUtil.filesToMultipartBodyParts(imgList, "thumb[]"));//图片添加到MultipartBodyParts中
        // The id part is added only when editing, so a non-edit request carries no id field.
        if (isEdit) {
            partList.add(MultipartBody.Part.createFormData("id", id));
        }
        // Fields are filled by argument position: gn goes to typeid, gt to goods_name, tn to
        // goods_num, pn to contact_number, intr to content, typeid to cat_id and chooseType to
        // unit.
        partList.add(MultipartBody.Part.createFormData("typeid", gn));
        partList.add(MultipartBody.Part.createFormData("goods_name", gt));
        partList.add(MultipartBody.Part.createFormData("goods_num", tn));
        partList.add(MultipartBody.Part.createFormData("contact_number", pn));
        partList.add(MultipartBody.Part.createFormData("content", intr));
        partList.add(MultipartBody.Part.createFormData("cat_id", typeid));
        partList.add(MultipartBody.Part.createFormData("unit", chooseType));

        addDisposable(apiServer.supinsert(partList), new BaseObserver(getView(), true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtil.showShort(baseResponse.getMessage());
                getView().toConfirmSuccess();
            }

            @Override
            public void onError(String e) {
                ToastUtil.showShort(e);
            }
        });
    }

    /**
     * Looks up a content type from the path's file name using the JDK's file name table. A name
     * whose extension the table doesn't know falls back to application/octet-stream.
     */
    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }


    /**
     * A null or empty res gives an empty list. Each entry containing "http" anywhere is used as it
     * is, and any other entry is prefixed with BaseUrl.baseUrl, so "/upload/a.jpg" becomes baseUrl
     * followed by "/upload/a.jpg". A null element would throw at contains.
     */
    @Override
    public List<Uri> getmImgListUri(List<String> res) {
        List<Uri> mImgListUri = new ArrayList<>();
        if (res != null) {
            if (res.size() > 0) {
                for (int i = 0; i < res.size(); i++) {
                    String url;
                    String str = res.get(i);
                    if (str.contains("http")) {
                        url = str;
                    } else {
                        url = BaseUrl.baseUrl + str;
                    }
                    mImgListUri.add(Uri.parse(url));
                }
            }
        }
        return mImgListUri;
    }
}
