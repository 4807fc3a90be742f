/*
 * MVP contract whose view receives ClassBean tabs through onTabSuccess and goods through
 * onSuccess. The presenter offers getPrimary by parentid, and activeGoods sends a goods id with a
 * status string.
 */
package com.quavonex.chazhijia.ui.homeModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.ClassBean;
import com.quavonex.chazhijia.bean.GoodsBean;

import java.util.List;

public interface PushGoodsContract {

    interface View extends BaseView {
        void onTabSuccess(List<ClassBean> data);

        void onSuccess(List<GoodsBean> data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getPrimary(String parentid);

        public abstract void activeGoods(String goodsId, String status);
    }

}
