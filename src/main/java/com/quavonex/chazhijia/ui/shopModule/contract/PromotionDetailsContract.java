/*
 * Contract for one enrollment order's details: getEnrollmentoreerDetail takes an id, and the view
 * receives an EnrollmentorderDetail. ShopPromotionContract declares the same method pair.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.EnrollmentorderDetail;

public interface PromotionDetailsContract {
    interface View extends BaseView {


        void getEnrollmentoreerDetailSuccess(EnrollmentorderDetail data);

    }

    public abstract class Presenter extends BasePresenter<View> {


        public abstract void getEnrollmentoreerDetail(String id);
    }
}
