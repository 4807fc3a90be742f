/*
 * MVP contract for goods search. getSearchGoods takes keyword, orderBy, string price bounds, a
 * category id and an isMore flag, and the view gets the list and closes refresh or load-more.
 */
package com.quavonex.chazhijia.ui.homeModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.GoodsBean;

import java.util.List;

public interface GoodsContract {

    interface View extends BaseView {
        void onSuccess(List<GoodsBean> data);

        void closeRefresh(boolean isLast);

        void closeLoadMore(boolean isLast);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSearchGoods(boolean isMore, String keyword, String orderBy, String minprice, String maxprice, String cate_id);
    }

}
