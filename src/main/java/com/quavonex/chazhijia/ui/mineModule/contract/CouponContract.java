/*
 * Loads coupons a page at a time: couponlist takes a refresh flag and a type string, and the view
 * gets the list with the total page count as a string, plus separate hooks to stop refresh or
 * load-more.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.CouponList;

import java.util.List;

public interface CouponContract {

    interface View extends BaseView {

        void onSuccess(List<CouponList> list, String total_page);

        void closeRefresh(boolean isRefresh);

        void closeLoadMore(boolean isLoadMore);

    }

    abstract class Presenter extends BasePresenter<CouponContract.View>{

        public abstract void couponlist(boolean isRefresh, String type);
    }
}
