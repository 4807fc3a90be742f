/*
 * MVP contract for the goods detail screen, pairing presenter requests for detail, bottom-bar
 * data, specs, coupons, reviews, orders, cart and startIm with view callbacks. Several requests
 * carry a value that reappears on a callback, such as the coupon position and the spec tag and
 * position. This lets the view tell which request a result belongs to.
 */
package com.quavonex.chazhijia.ui.homeModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.AddCartBean;
import com.quavonex.chazhijia.bean.ConfirmOrderBean;
import com.quavonex.chazhijia.bean.CouponList;
import com.quavonex.chazhijia.bean.EvaluateList;
import com.quavonex.chazhijia.bean.GoodsDetailBean;
import com.quavonex.chazhijia.bean.GoodsDetailBottomBean;
import com.quavonex.chazhijia.bean.SpecitemBean;
import com.quavonex.chazhijia.bean.SpecsBeanItem;
import com.quavonex.chazhijia.bean.SpecsValueBean;
import com.quavonex.chazhijia.bean.SubmitOrderBean;

import java.util.List;

public interface GoodsDetailContract {

    interface View extends BaseView {
        void onDetailSuccess(GoodsDetailBean data);

        void onSuccess(ConfirmOrderBean data, boolean isAddCart);

        void onFail();

        void onDetailBottomSuccess(GoodsDetailBottomBean data);

        void onAddCart(AddCartBean data);

        void startImSuccess();

        /**
         * Failure of startIm reports a message, a numeric code and a type string rather than a
         * single error.
         */
        void startImFail(String msg, int code, String type);

        /**
         * Receives only an int position, matching the position getCoupon takes, rather than coupon
         * data.
         */
        void onGetCouponSuccess(int position);

        void onCouponList(List<CouponList> couponList);

        /**
         * Delivers total together with the page of reviews, while closeRefresh and closeLoadMore
         * end the list's loading states.
         */
        void onEvaluateSuccess(int total, List<EvaluateList.EvaluateBean> data);

        void closeRefresh(boolean isLast);

        void closeLoadMore(boolean isLast);

        void onCommentReportSuccess();

        //------------- 多规格 ---------------
        void getSpecsSuccess(List<SpecsBeanItem> specsBeanItemNameList, boolean tag);

        /**
         * Besides the spec items, it carries the same position and tag that getspecitem takes.
         */
        void getspecitemSuccess(List<SpecitemBean> specitemBeanNameList, int position, boolean tag);

        void getspecgoodsSuccess(SpecsValueBean specsValueBean, boolean tag);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getGoodsDetail(String goodsid);

        //------------- 多规格 ---------------
        public abstract void getSpecs(String goodsid, boolean tag);

        /**
         * specs is passed as a single string, and getspecgoodsSuccess carries a tag just as this
         * request does.
         */
        public abstract void getspecgoods(String goodsid, String specs, boolean tag);

        public abstract void getspecitem(String goodsid, String select_id, int position, boolean tag);

        public abstract void goodsDetailBottom(String goodsid);

        public abstract void submitOrder(SubmitOrderBean params);

        public abstract void addCart(String goodsId, String goodsnum, String specsIds);

        public abstract void startIm();

        public abstract void getCoupon(String couponId, int position);

        public abstract void couponList();

        public abstract void evaluateList(boolean isMore, String goodsId);

        public abstract void commentreport(String commentId);

        /**
         * No view callback is declared for this request.
         */
        public abstract void goodcollect(String goodsId, String id);

    }

}
