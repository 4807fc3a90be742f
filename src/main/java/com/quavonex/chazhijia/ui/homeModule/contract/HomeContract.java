/*
 * MVP contract for the home screen. getIndex and getIndexGoodlist load index data and goods for a
 * category id. getAddressList needs an Activity and shares index, id and parentId with
 * onChooseAddress, while onDefOpt reports three ids. onFail is the view's only failure callback.
 */
package com.quavonex.chazhijia.ui.homeModule.contract;

import android.app.Activity;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.GoodsBean;
import com.quavonex.chazhijia.bean.HomeIndexBean;

import java.util.List;

public interface HomeContract {

    interface View extends BaseView {

        void onFail();

        void onIndexSuccess(HomeIndexBean data);

        void onIndexGoodsSuccess(List<GoodsBean> data);

        void onDefOpt(int pid, int cid, int aid);

        void onChooseAddress(int index, int id, int parentId, String name, String parentName);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getIndex();

        public abstract void getAddressList(Activity mContext, String address, int index, int id, int parentId);

        public abstract void getIndexGoodlist(String catid);


    }

}
