/*
 * Writes ShopSettingValue as JSON under the "shopInfo" preference and mirrors it in the static
 * userInfo; ReadUserInfo rebuilds the field from that stored JSON.
 */
package com.quavonex.chazhijia.constants;

import android.content.Context;

import com.google.gson.Gson;
import com.quavonex.chazhijia.bean.ShopSettingValue;
import com.quavonex.chazhijia.util.SpUtils;

/**
 * The merchant's store settings, kept in memory and in the preferences.
 */
public class UserComm2 {

    public static ShopSettingValue userInfo;

    public static void SetUserInfo(ShopSettingValue info) {
        userInfo = info;
        SpUtils.setParam("shopInfo", new Gson().toJson(info));
    }

    public static void ReadUserInfo(Context context) {
        userInfo = new Gson().fromJson((String) SpUtils.getParam("shopInfo", ""), ShopSettingValue.class);
    }

    /**
     * Clears memory and preference together, so a later ReadUserInfo cannot bring the old settings
     * back.
     */
    public static void ClearUserInfo() {
        userInfo = null;
        SpUtils.setParam("shopInfo", "");
    }

    public static void OutLogin() {
        ClearUserInfo();
    }
}
