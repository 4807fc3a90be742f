/*
 * Declares the MVP pairing for a goods add/edit screen: the presenter uploads image files, loads
 * an existing goods record by id, and submits the form. Each action has its own success callback
 * on the View.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.StorGoodsDetais;
import com.quavonex.chazhijia.bean.speclistBean;

import java.io.File;
import java.util.List;

public interface AddShopContract {
    interface View extends BaseView {
        /**
         * Carries an int type like the one uploadImg accepts, so the view can match returned data
         * to the image request it made.
         */
        void uploadImgSuccess(String data,int type);

        void getShopGoodsDetailsSuccess(StorGoodsDetais data);


        void sumbitOrderSuccess();

    }

    public abstract class Presenter extends BasePresenter<View> {
        public abstract void uploadImg(List<File> imgList,int type);

        public abstract void getShopGoodsDetails(String goodsId);

        /**
         * The spec list, ids, text fields, both image lists, type and isEdit go out in one call.
         * sumbitOrderSuccess is the only success callback declared for it.
         */
        public abstract void sumbitOrder(  List<speclistBean> specListData  ,int goodsId,
                                           String isstairshop,String productId,String proCode,String pid,
                                           String lid,String goodsContent,String saleService,
                                           List<String> goods_tplist,List<String> propicturelist,String type
                ,boolean isEdit);



    }
}
