/*
 * Defines the view and presenter pair for a class goods page. The presenter loads brand data for a
 * class id, and pages of goods filtered by brand, type, price range, price and sales sort, and
 * label. The view receives each result and ends the refresh or load-more indicator.
 */
package com.quavonex.chazhijia.ui.classMoudle.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.ClassBrandBean;
import com.quavonex.chazhijia.bean.ClassGoodsList;

import java.util.List;

public interface ClassGoodsContract {
    interface View extends BaseView{
        void onSuccess(ClassBrandBean data);
        void onGoodsSuccess(List<ClassGoodsList> data);

        /**
         * ClassGoodsFragment passes isSuccess on to finishRefresh.
         */
        void closeRefresh(boolean isSuccess);

        /**
         * hasMore false puts the fragment's list into its no-more-data state.
         */
        void closeLoadMore(boolean hasMore);
    }
    abstract class Presenter extends BasePresenter<ClassGoodsContract.View>{
        public abstract void getClassBrand(String cid);
        public abstract void getClassGoodsList(boolean isRefresh, String cid, String brand, String type, String minPrice, String maxPrice, String price, String sales, String label);
    }
}
