/*
 * Declares the MVP contract for the cart screen, pairing the presenter's cart actions with the
 * view callbacks that receive their results. The view asks the presenter to list, select, delete,
 * change quantity and change specs. It then gets the list, the spec data and a spec-change
 * confirmation back through View.
 */
package com.quavonex.chazhijia.ui.cartModule;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.CartList;
import com.quavonex.chazhijia.bean.SpecitemBean;
import com.quavonex.chazhijia.bean.SpecsBeanItem;
import com.quavonex.chazhijia.bean.SpecsValueBean;
import com.quavonex.chazhijia.bean.UpdateCart;

import java.util.List;

public interface CartContract {
    /**
     * Typed on this contract's View, so setView binds a CartContract.View.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void cartList(boolean isLoading);

        /**
         * The selected value is a code string. The shown callers send "0"/"1" for all goods,
         * "4"/"5" for a store and "2"/"3" for a single cart row, leaving unused ids empty.
         */
        public abstract void asyncUpdateCart(String id, String storeId, String selected);

        /**
         * The caller passes cart row ids joined by commas with no trailing comma, e.g. "12,15".
         */
        public abstract void cartDel(String ids);

        public abstract void cartChangeNum(String id, String num);

        public abstract void getSpecs(String goods_id, String goodsName, String price, String goodsImg);

        public abstract void getspecitem(String goods_id, String specs, int var_pos);

        public abstract void getspecgoods(String goods_id, String specs);

        /**
         * The cart screen passes the cart row id and the item id taken from the last
         * getspecgoodsSuccess.
         */
        public abstract void changecartspec(String cart_id, String specs);
    }

    interface View extends BaseView {

        //购物车列表
        void onSuccess(CartList locationList);

        void onUpdateCart(UpdateCart updateCart);

        //规格
        void getSpecsSuccess(List<SpecsBeanItem> specsBean, String goodsName, String goodsPrice, String goodsImg);

        void getspecitemSuccess(List<SpecitemBean> specitemBean, int position);

        void getspecgoodsSuccess(SpecsValueBean specsValueBean);

        void getChangeCartspecSuccess();

    }

}
