/*
 * Sends buyer reviews for the goods of an order, and loads order details for the review screen.
 * toEvaluate builds each item's fields twice, once as a plain map and once as multipart parts. It
 * uses the multipart form only if at least one item has pictures. getStoreOrderDetails chooses one
 * of two detail endpoints by myshopStatus and hands the data to the view.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.Goodslist;
import com.quavonex.chazhijia.bean.ShopOrderDetails;
import com.quavonex.chazhijia.http.utils.RetrofitUtil;
import com.quavonex.chazhijia.ui.mineModule.contract.EvaluateContract;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class EvaluatePresenter extends EvaluateContract.Presenter {
    /**
     * Every field name carries the item's rec_id as a suffix. Example: items with rec_id 11 and 12
     * and no pictures give ranknum11, content11, ranknum12, content12 and rec_id "11,12", sent
     * through addcommentMap.
     */
    @Override//评价
    public void toEvaluate(List<Goodslist> gList) {
        HashMap<String, String> map = new HashMap<>();
        List<String> RecList = new ArrayList<>();   //商品id
        List<MultipartBody.Part> partList = new ArrayList<>();
        // 没有图片时走普通表单提交，否则走 multipart 提交
        boolean Evnull = true;
        for (int p = 0; p < gList.size(); p++) {
            String recId = gList.get(p).getRec_id() + "";
            // The item's star string goes through isFullDef with "5.0" as its default argument.
            String ranknum = StringUtil.isFullDef(gList.get(p).getStarStr(), "5.0");
            String evContent = gList.get(p).getEvContent();
            if (gList.get(p).getMPicList() != null && gList.get(p).getMPicList().size() > 0) {
                for (int z = 0; z < gList.get(p).getMPicList().size(); z++) {
                    // Each picture becomes its own part named image<rec_id>[], so several files
                    // for one item share one field name.
                    MultipartBody.Part part = RetrofitUtil.filesToMultipartBodyParts(gList.get(p).getMPicList().get(z), "image" + recId + "[]");
                    partList.add(part);
                }
                // One item with pictures is enough to switch the whole request to multipart.
                Evnull = false;
            }
            RecList.add(recId);
            MultipartBody.Part partRanknum = MultipartBody.Part.createFormData("ranknum" + recId, ranknum);
            MultipartBody.Part partContent = MultipartBody.Part.createFormData("content" + recId, evContent);
            partList.add(partRanknum);
            partList.add(partContent);
            map.put("ranknum" + recId, ranknum);
            map.put("content" + recId, evContent);
        }

        String rec_Ids = StringUtil.listToString(RecList, ",");//拼接商品id字符串
        MultipartBody.Part partRecId = MultipartBody.Part.createFormData("rec_id", rec_Ids);
        partList.add(partRecId);
        map.put("rec_id", rec_Ids);
        addDisposable(Evnull ? apiServer.addcommentMap(map) : apiServer.addcomment(partList),
                new BaseObserver(getView(), true) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtil.showShort(baseResponse.getMessage());
                        getView().toEvaluateSuccess();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    @Override//获取订单详情
    public void getStoreOrderDetails(boolean myshopStatus, String ordersn) {
        HashMap<String, String> map = new HashMap();
        map.put("ordersn", ordersn);
        // true requests orderdetail and false requests storeorderdetail, both with the same
        // ordersn map.
        addDisposable(myshopStatus ? apiServer.orderdetail(map) : apiServer.storeorderdetail(map),
                new BaseObserver<ShopOrderDetails>(getView(), true) {
                    @Override
                    public void onSuccess(BaseResponse<ShopOrderDetails> o) {
                        getView().getStoreOrderDetailsSuccess(o.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

}
