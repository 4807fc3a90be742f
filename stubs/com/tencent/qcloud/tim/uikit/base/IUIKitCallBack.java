// Stand-in for Tencent IM's TUIKit (a messaging service that can't be had): the result of a call.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
