/*
 * Loads the news summary and prepares the IM session. startIm skips the network when the IM SDK
 * already reports a login. Otherwise it fetches an account and signature from the server, logs
 * into TUIKit with them, and then calls the view back according to isGetNum.
 */
package com.quavonex.chazhijia.ui.msgModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.GetTokeanBean;
import com.quavonex.chazhijia.bean.NewsBean;
import com.quavonex.chazhijia.ui.msgModule.contract.NewsContract;
import com.quavonex.chazhijia.util.ToastUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.HashMap;
import java.util.Map;

public class NewsPresenter extends NewsContract.Presenter {
    @Override
    public void getNews() {
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.getNews(map), new BaseObserver<NewsBean>(getView(), true) {
            @Override
            public void onSuccess(BaseResponse<NewsBean> response) {
                getView().getNewsSuccess(response.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void startIm(boolean isGetNum) {
        // Status 1 is taken as logged in. Checking it first avoids requesting a new signature and
        // logging in again on every call.
        if (V2TIMManager.getInstance().getLoginStatus() == 1) {
            //如果im已经登录成功
            if (isGetNum) {
                getView().getImNum();
            } else {
                getView().startImSuccess();
            }
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // If the signature request fails, the code only shows a toast; neither startImFail nor any
        // other view callback runs.
        addDisposable(apiServer.imUserSign(map), new BaseObserver<GetTokeanBean>(getView(), false) {
            @Override
            public void onSuccess(BaseResponse<GetTokeanBean> response) {
                // TUIKit's onError forwards module, code and message to startImFail. On success it
                // takes the same isGetNum branch as the already-logged-in path.
                TUIKit.login(response.getData().getUserAccount(), response.getData().getUserSig(), new IUIKitCallBack() {
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        getView().startImFail(module, errCode, errMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (isGetNum) {
                            getView().getImNum();
                        } else {
                            getView().startImSuccess();
                        }
                    }
                });
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });

    }
}
