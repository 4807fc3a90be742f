/*
 * Contract for entering goods in a promotion: goodsspec loads a List of GoodsspecBean for an id.
 * toActiveSubmit sends activity, goods and goods-spec ids, and reports through
 * toActiveSubmitSuccess.
 */
package com.quavonex.chazhijia.ui.shopModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.GoodsspecBean;

import java.util.List;

public interface PromotionContract {
    interface View extends BaseView {


        void goodsspecSuccess(List<GoodsspecBean> data);

        void toActiveSubmitSuccess();
    }

    public abstract class Presenter extends BasePresenter<View> {


        public abstract void goodsspec(String id);

        public abstract void toActiveSubmit(String activeId, String goodsId, String goodsSpecId);
    }
}
