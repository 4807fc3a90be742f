/*
 * Turns a SubmitOrderBean into the form fields of the submit-order request, sending each optional
 * field only when it is non-empty. action is always present, as either "buynow" or an empty
 * string, and act is sent only when it equals "submitorder". On success it may post a refresh
 * event, then passes the order data and a flag to the view. On error it shows the message and
 * calls onFail.
 */
package com.quavonex.chazhijia.ui.homeModule.presenter;

import android.text.TextUtils;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.ConfirmOrderBean;
import com.quavonex.chazhijia.bean.SubmitOrderBean;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.ui.homeModule.contract.ConfirmOrderContract;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.util.ToastUtil;
import com.luck.picture.lib.rxbus2.RxBus;

import java.util.HashMap;

public class ConfirmOrderPresenter extends ConfirmOrderContract.Presenter {
    @Override
    public void submitOrder(SubmitOrderBean bean) {
        HashMap<String, String> map = new HashMap<>();

        if (!TextUtils.isEmpty(bean.getGoodsid())) {
            map.put("goodsid", bean.getGoodsid());
        }

        if (!TextUtils.isEmpty(bean.getGoods_num())) {
            map.put("goods_num", bean.getGoods_num());
        }

        if (!TextUtils.isEmpty(bean.getAddress_id())) {
            map.put("address_id", bean.getAddress_id());
        }

        if (null!=bean.getCoupon_id()&&!TextUtils.isEmpty(bean.getCoupon_id())) {
            map.put("coupon_id", bean.getCoupon_id());
        }

        if (null!=bean.getUser_note()&&!TextUtils.isEmpty(bean.getUser_note())) {
            map.put("user_note", bean.getUser_note());
        }

        // item_id uses the project's own null-or-empty check instead of TextUtils, but it is also
        // left out when absent.
        if (!StringUtil.isNullOrEmpty(bean.getItem_id())) {
            map.put("item_id", bean.getItem_id());
        }

        // Any action other than "buynow", including null, goes out as an empty string.
        if (!TextUtils.isEmpty(bean.getAction())&&bean.getAction().equals("buynow")) {
            map.put("action", bean.getAction());
        }else {
            map.put("action", "");
        }

        // getAct() is called here and in onSuccess without a null check, so the bean must carry an
        // act value.
        if (bean.getAct().equals("submitorder")) {
            map.put("act", bean.getAct());
        }

        addDisposable(apiServer.submitOrder(map), new BaseObserver<ConfirmOrderBean>(
                getView(), true) {
            @Override
            public void onSuccess(BaseResponse<ConfirmOrderBean> response) {
                // This checks the bean's action, not the map, so a null or empty action posts the
                // RxBus event, while "buynow" or any other non-empty action does not.
                if (bean.getAct().equals("submitorder")&&TextUtils.isEmpty(bean.getAction())) {
                    RxBus.getDefault().post(new RefreshEvent(10, null));
                }
                // The flag is true exactly when act equals "submitorder"; that text is never
                // digits only, so the isDigitsOnly test does not change the result.
                getView().onSuccess(response.getData(),!TextUtils.isDigitsOnly(bean.getAct())&&bean.getAct().equals("submitorder"));
            }

            @Override
            public void onError(String message) {
                ToastUtil.showShort(message);
                getView().onFail();
            }
        });
    }

}
