/*
 * MVP contract for a paged brand list. brandJoinList takes an isMore flag, and the view has
 * separate callbacks for the loaded rows and for closing refresh or load-more, each close told
 * isLast.
 */
package com.quavonex.chazhijia.ui.homeModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.BrandJoinBean;

import java.util.List;

public interface BrandJoinContract {

    interface View extends BaseView {

        void onSuccess(List<BrandJoinBean.MerchantBean> data, String merchant, String sk);

        void closeRefresh(boolean isLast);

        void closeLoadMore(boolean isLast);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void brandJoinList(boolean isMore);
    }

}
