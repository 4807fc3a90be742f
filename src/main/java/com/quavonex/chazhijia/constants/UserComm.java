package com.quavonex.chazhijia.constants;

import com.google.gson.Gson;
import com.quavonex.chazhijia.bean.UserInfo;
import com.quavonex.chazhijia.util.SpUtils;

/**
 * The logged-in buyer's info of the Mine tab, kept in memory and in the preferences.
 */
public class UserComm {

    public static UserInfo userInfo;

    public static void SetUserInfo(UserInfo info) {
        userInfo = info;
        SpUtils.setParam("userInfo", new Gson().toJson(info));
    }

    public static void ReadUserInfo() {
        userInfo = new Gson().fromJson((String) SpUtils.getParam("userInfo", ""), UserInfo.class);
    }

    public static void OutLogin() {
        userInfo = null;
        SpUtils.setParam("userInfo", "");
    }
}
