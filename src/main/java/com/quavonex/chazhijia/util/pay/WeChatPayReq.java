/*
 * Built through its Builder, which fills the SDK's PayReq, and started by PayAPI calling send;
 * send registers the app id with a new API object and hands the request to WeChat.
 */
package com.quavonex.chazhijia.util.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * A WeChat Pay request through the WeChat SDK. WeChat answers through wxapi.WXPayEntryActivity,
 * which calls mOnWeChatPayListener; when WeChat can't take the request (not installed) nothing is
 * paid and the listener hears a failure at once.
 */
public class WeChatPayReq {

    /**
     * Static, so one listener serves every request and each setOnWeChatPayListener replaces the
     * one before.
     */
    public static OnWeChatPayListener mOnWeChatPayListener;

    private Activity activity;
    private final PayReq payReq = new PayReq();

    public WeChatPayReq setOnWeChatPayListener(OnWeChatPayListener listener) {
        mOnWeChatPayListener = listener;
        return this;
    }

    void send() {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        // Registers the app id held in payReq, so setAppId must be called on the builder before
        // send.
        api.registerApp(payReq.appId);
        // Short-circuits: sendReq is not tried when WeChat is missing, and a false from sendReq is
        // treated the same way, with ERR_UNSUPPORT as the code.
        if (!api.isWXAppInstalled() || !api.sendReq(payReq)) {
            mOnWeChatPayListener.onPayFailure(BaseResp.ErrCode.ERR_UNSUPPORT);
        }
    }

    public static class Builder {
        /**
         * Each setter writes straight into the one PayReq that send hands over, and create returns
         * that same request.
         */
        private final WeChatPayReq req = new WeChatPayReq();

        public Builder with(Activity activity) {
            req.activity = activity;
            return this;
        }

        public Builder setAppId(String appId) {
            req.payReq.appId = appId;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            req.payReq.partnerId = partnerId;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            req.payReq.prepayId = prepayId;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            req.payReq.nonceStr = nonceStr;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            req.payReq.timeStamp = timeStamp;
            return this;
        }

        public Builder setSign(String sign) {
            req.payReq.sign = sign;
            return this;
        }

        public Builder setPackageValue(String packageValue) {
            req.payReq.packageValue = packageValue;
            return this;
        }

        public WeChatPayReq create() {
            return req;
        }
    }

    public interface OnWeChatPayListener {
        void onPaySuccess(int resultCode);

        void onPayCancel(int resultCode);

        void onPayFailure(int resultCode);
    }
}
