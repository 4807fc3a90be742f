// Stand-in for Tencent IM's V2TIMManager (a messaging service that can't be had): the login status, which follows
// the TUIKit stand-in's logged-in user.
package com.tencent.imsdk.v2;

import com.tencent.qcloud.tim.uikit.TUIKit;

public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public int getLoginStatus() {
        return TUIKit.getLoginUser() != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }
}
