// Stand-in for Tencent IM's TUIKit (a messaging service that can't be had): keeps the settings, who is logged in
// and (in ConversationManagerKit) the chats, for the running app.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationManagerKit;

public class TUIKit {

    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();
    private static String loginUser;
    private static Context appContext;

    /** A new app starts with nobody logged in and no chats. */
    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        appContext = context.getApplicationContext();
        loginUser = null;
        ConversationManagerKit.getInstance().clear();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }

    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            callBack.onError("login", 6017, "userID or userSig is empty");
            return;
        }
        loginUser = userId;
        callBack.onSuccess(null);
    }

    public static void logout(IUIKitCallBack callBack) {
        loginUser = null;
        callBack.onSuccess(null);
    }

    public static String getLoginUser() {
        return loginUser;
    }
}
