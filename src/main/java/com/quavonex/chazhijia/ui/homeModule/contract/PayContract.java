/*
 * MVP contract for paying an order. getPayReady takes order_id and pay_id, and onSuccess carries a
 * PayReadyBean. getPay sends payment_code, pay_password, voucher_id and a list of files, and
 * onPaySuccess carries a PayBean.
 */
package com.quavonex.chazhijia.ui.homeModule.contract;

import com.quavonex.chazhijia.base.BasePresenter;
import com.quavonex.chazhijia.base.BaseView;
import com.quavonex.chazhijia.bean.PayBean;
import com.quavonex.chazhijia.bean.PayReadyBean;

import java.io.File;
import java.util.List;

public interface PayContract {

    interface View extends BaseView {
        void onSuccess(PayReadyBean data);

        void onPaySuccess(PayBean data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getPayReady(String order_id, String pay_id);

        public abstract void getPay(String order_id, String payment_code, String pay_password, String voucher_id, List<File> file);
    }

}
