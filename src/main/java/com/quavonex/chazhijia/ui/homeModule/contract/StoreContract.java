/*
 * MVP contract for the store screen, where most presenter requests take the store id mId.
 * getStoreGoods also filters by category, sort order and price range as strings. The view has
 * callbacks for goods, store details, the StoreClassBean list shown by StoreClassAdapter, and
 * success or failure of startIm.
 */
package com.quavonex.chazhijia.ui.homeModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.GoodsBean;
import com.quavonex.chazhijia.bean.StoreClassBean;
import com.quavonex.chazhijia.bean.StoreDetailBean;

import java.util.List;

public interface StoreContract {

    interface View extends BaseView {
        void onSuccess(List<GoodsBean> data);

        void onDetailSuccess(StoreDetailBean data);

        void onStoreClass(List<StoreClassBean> data);

        void startImSuccess();

        void startImFail(String msg, int code, String type);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getStoreGoods(String mId, String catId, String orderBy, String minprice, String maxprice);

        public abstract void storeDetail(String mId);

        public abstract void storeGoodsList(String mId);

        public abstract void storeClass(String mId);

        public abstract void storeCollect(String mId, String type);

        /**
         * Unlike the other requests here, startIm takes no store id.
         */
        public abstract void startIm();

    }

}
