package com.quavonex.chazhijia.constants;

import android.content.Context;

import com.google.gson.Gson;
import com.quavonex.chazhijia.bean.UserInfoBean;
import com.quavonex.chazhijia.util.SpUtils;

/**
 * The profile of the "my info" screen, kept in memory and in the preferences.
 */
public class UserComm3 {

    public static UserInfoBean userInfo;

    public static void SetUserInfo(UserInfoBean info) {
        userInfo = info;
        SpUtils.setParam("userInfoBean", new Gson().toJson(info));
    }

    public static void ReadUserInfo(Context context) {
        userInfo = new Gson().fromJson((String) SpUtils.getParam("userInfoBean", ""), UserInfoBean.class);
    }
}
