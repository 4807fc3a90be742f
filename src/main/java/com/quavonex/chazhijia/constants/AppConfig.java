package com.quavonex.chazhijia.constants;

/**
 * Values shared by the screens, and the labels of the order and after-sale action codes that the
 * server sends.
 */
public class AppConfig {

    public static String mCurrencyQQ = "";
    public static boolean mIsStore = false;
    public static String mShopEditKeyWord = "";
    public static String mUserPhone = "";

    private static final String[] ORDER_ACTIONS = {"", "查看详情", "立即付款", "取消订单", "取消订单", "再次购买",
            "确认收货", "查看物流", "评价", "删除订单", "提醒发货", "上传凭证"};
    private static final String[] USER_AFTER_SALE_ACTIONS = {"", "取消申请", "填写退货单号", "修改退货单号", "查看物流",
            "确认收货", "删除记录", "申诉", "接受处理", "重新申请"};
    private static final String[] SHOP_AFTER_SALE_ACTIONS = {"取消", "接单", "修改发货单号", "同意", "拒单", "确认退货"};

    /**
     * The button label of an order action code, "" for an unknown code.
     */
    public static String getorderStatusStr(int status) {
        return label(ORDER_ACTIONS, status);
    }

    public static String getUserAfterSaleStr(int state) {
        return label(USER_AFTER_SALE_ACTIONS, state);
    }

    public static String getShopAfterSaleStr(int state) {
        return label(SHOP_AFTER_SALE_ACTIONS, state);
    }

    private static String label(String[] labels, int code) {
        return code >= 0 && code < labels.length ? labels[code] : "";
    }
}
