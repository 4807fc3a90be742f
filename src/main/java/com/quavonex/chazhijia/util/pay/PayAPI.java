package com.quavonex.chazhijia.util.pay;

/**
 * Hands a payment request to its payment service.
 */
public class PayAPI {

    private static final PayAPI INSTANCE = new PayAPI();

    public static PayAPI getInstance() {
        return INSTANCE;
    }

    public void sendPayRequest(AliPayReq req) {
        req.send();
    }

    public void sendPayRequest(WeChatPayReq req) {
        req.send();
    }
}
