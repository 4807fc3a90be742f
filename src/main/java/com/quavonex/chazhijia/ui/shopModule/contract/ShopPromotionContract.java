/*
 * Contract for a promotion submission screen with three requests. One loads an enrollment-order
 * detail by id, one sends consignee name, mobile and three code values and returns a string, and
 * one returns an Extensionlist. Each request has its own View callback, and the first matches the
 * pair in PromotionDetailsContract.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.EnrollmentorderDetail;
import com.quavonex.chazhijia.bean.Extensionlist;

public interface ShopPromotionContract {
    interface View extends BaseView {


        void getEnrollmentoreerDetailSuccess(EnrollmentorderDetail data);

        void getOrderSnSuccess(String datas);

        void getExtensionShowSuccess(Extensionlist datas);

    }

    public abstract class Presenter extends BasePresenter<View> {


        public abstract void getEnrollmentoreerDetail(String id);

        public abstract void getOrderSn(String consigneeName, String mobile, String yzm, String yzm_date, String yzm_value);

        public abstract void getExtensionShow(String s, String tp_list);
    }
}
