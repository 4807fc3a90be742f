/*
 * Contract for the goods-management list. getStoreGoodsList loads a page by status, page number
 * and search name, all passed as strings, and has both a success and a fail callback. goodShandle
 * exists on both sides: the presenter sends a control status for a goods id, and the View method
 * of that name takes no arguments.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.StorGoodsListItem;

import java.util.List;

public interface ShopMangerListContract {
    interface View extends BaseView {


        void getStoreGoodsListSuccess(List<StorGoodsListItem> storGoodsListItems);

        void getStoreGoodsListFail();

        void goodShandle();

    }

    public abstract class Presenter extends BasePresenter<View> {


        public abstract void getStoreGoodsList(String status, String pageNum, String find_name);

        public abstract void goodShandle(String controlStatus, String goodsId);
    }
}
