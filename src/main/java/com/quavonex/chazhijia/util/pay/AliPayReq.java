/*
 * Built through its Builder and started by PayAPI, which calls send; the order is paid on a worker
 * thread, and the SDK's result status is turned into one listener call on the UI thread.
 */
package com.quavonex.chazhijia.util.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.quavonex.chazhijia.util.SystemUtil;

import java.util.Map;

/**
 * An Alipay payment of a signed order string through the Alipay SDK. The payment itself is made
 * in the Alipay app: where it is not installed nothing is paid and the listener hears a failure.
 */
public class AliPayReq {

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    private Activity activity;
    private String orderInfo;
    private OnAliPayListener listener;

    public AliPayReq setOnAliPayListener(OnAliPayListener listener) {
        this.listener = listener;
        return this;
    }

    void send() {
        if (!SystemUtil.checkApkExist(activity, ALIPAY_PACKAGE)) {
            // The listener gets onPayFailure with "4000" without the SDK being called.
            listener.onPayFailure("4000");
            return;
        }
        // payV2 blocks until the payment ends, so it runs off the UI thread, and the answer is
        // posted back with runOnUiThread.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // String.valueOf turns a missing status into "null", which ends in onPayFailure.
            String status = String.valueOf(result.get("resultStatus"));
            activity.runOnUiThread(() -> {
                if ("9000".equals(status)) {
                    listener.onPaySuccess(status);
                } else if ("6001".equals(status)) {
                    listener.onPayCancel(status);
                } else {
                    listener.onPayFailure(status);
                }
            });
        }).start();
    }

    public static class Builder {
        /**
         * Each builder fills one instance, and create returns that same instance every time.
         */
        private final AliPayReq req = new AliPayReq();

        public Builder with(Activity activity) {
            req.activity = activity;
            return this;
        }

        public Builder setSignedAliPayOrderInfo(String orderInfo) {
            req.orderInfo = orderInfo;
            return this;
        }

        public AliPayReq create() {
            return req;
        }
    }

    public interface OnAliPayListener {
        void onPaySuccess(String resultInfo);

        void onPayFailure(String resultInfo);

        void onPayCancel(String resultInfo);
    }
}
