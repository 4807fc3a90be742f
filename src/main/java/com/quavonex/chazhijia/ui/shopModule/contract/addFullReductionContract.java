/*
 * Pairs a View that is told when PromorderShow data arrives and when an add succeeds with a
 * Presenter. The Presenter loads one entry by order number and submits start and end times, an
 * image, a shipping fee and an enable value, all as strings.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.PromorderShow;

public interface addFullReductionContract {
    interface View extends BaseView {
        void getPromorderShowSuccess(PromorderShow promorderShow);

        void toAddSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getPromorderShow(String orderNumber);

        public abstract void toAdd(String start_time, String end_time, String upImg, String shipping_fee, String enable);
    }
}
