/*
 * Drives two paged lists, goods and stores, from one presenter: each load takes a refresh flag,
 * and the view gets the items plus total count and page count as strings. The view has separate
 * hooks to close refresh and load-more. Both delete requests take a list of ids and share one
 * callback.
 */
package com.quavonex.chazhijia.ui.mineModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.CollectBean;

import java.util.List;

public interface CollectContract {

    interface View extends BaseView {

        void onGoodsSuccess(List<CollectBean.CollectGoods> list, String total_number, String total_page);

        void onStoreSuccess(List<CollectBean.CollectStore> list, String total_number, String total_page);

        void closeRefresh(boolean isRefresh);

        void closeLoadMore(boolean isLoadMore);

        void onDelSuccess();

    }

    abstract class Presenter extends BasePresenter<CollectContract.View>{

        public abstract void storecollect(boolean isRefresh);

        public abstract void goodscollect(boolean isRefresh);

        public abstract void goodsCollectDel(List<String> id);

        public abstract void storeCollectDel(List<String> id);
    }
}
