/*
 * Each page URL is built once, when the class loads, by appending a page path to baseUrl.
 */
package com.quavonex.chazhijia.constants;

/**
 * The backend's address, a setting (system property "chazhijia.baseUrl"), and the web pages the
 * app opens on it.
 */
public class BaseUrl {

    /**
     * Public and mutable: RetrofitUtil rebuilds its client when this changes, but the page URLs
     * below keep the value read at class load. The trailing '/' matters because Retrofit rejects a
     * base URL without it and the page paths are appended directly.
     */
    public static String baseUrl = System.getProperty("chazhijia.baseUrl", "http://127.0.0.1:8090/");

    public static final String PRIVACY_CLAUSE_URL = baseUrl + "page/privacy";
    public static final String USER_INFO_URL = baseUrl + "page/agreement";
    public static final String VERSION_URL = baseUrl + "page/version";
    public static final String INVITE_FRIEND_URL = baseUrl + "page/invite_rule";
    public static final String EXPLOSIVE_URL = baseUrl + "page/explosive_rule";
    public static final String FROZEN_MONEY_URL = baseUrl + "page/frozen_money";
    public static final String WITHDRAWAL_RULE_URL = baseUrl + "page/withdrawal_rule";
    public static final String MONEY_OFF_URL = baseUrl + "page/money_off_rule";
    public static final String SUPPLY_URL = baseUrl + "page/supply_rule";
    public static final String GOODS_ACTIVITY_URL = baseUrl + "page/goods_activity";
    public static final String GOODS_PUTAWAY_URL = baseUrl + "page/goods_putaway";
    public static final String PROMOTION_TIP_URL = baseUrl + "page/promotion_tip";
}
