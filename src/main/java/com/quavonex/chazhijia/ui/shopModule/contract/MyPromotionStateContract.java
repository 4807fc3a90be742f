/*
 * Contract for listing enrollment orders filtered by activity type and activity status strings.
 * The view receives a List of ActivityTypeListItem through getEnrollmentOrderSuccess.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.ActivityTypeListItem;

import java.util.List;

public interface MyPromotionStateContract {
    interface View extends BaseView {


        void getEnrollmentOrderSuccess(List<ActivityTypeListItem> data);

    }

    public abstract class Presenter extends BasePresenter<View> {


        public abstract void getEnrollmentOrder(String activityType, String activityStatus);
    }
}
