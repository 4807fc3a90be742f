/*
 * Receives the results that the WeChat SDK sends back to the app. onCreate and onNewIntent pass
 * each intent to IWXAPI.handleIntent, which calls onReq or onResp on this activity. onResp logs
 * mini-program launch results. It closes the activity on denial, cancel or any non-login result. A
 * successful login starts a chain: the code goes to getAccessToken, then to getUserInfo, which
 * saves the raw user-info JSON under "wechat_user_info" in SpUtils. Every outcome of that network
 * chain ends in finish().
 */
package com.quavonex.chazhijia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.quavonex.chazhijia.util.LogUtils;
import com.quavonex.chazhijia.util.SpUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

import org.json.JSONException;
import org.json.JSONObject;

// IWXAPI 是第三方app和微信通信的openapi接口　
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * These values are compared with resp.getType() in onResp. A type-1 response is cast to
     * SendAuth.Resp to read its code.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享
    private IWXAPI api;
    ConnectionSpec spec = new ConnectionSpec
            .Builder(ConnectionSpec.MODERN_TLS)
            .tlsVersions(TlsVersion.TLS_1_1)
            .tlsVersions(TlsVersion.TLS_1_2)
            .cipherSuites(
                    CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                    CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                    CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256)
            .build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //接收到分享以及登录的intent传递handleIntent方法，处理结果
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // handleIntent parses the result carried by the intent and calls onReq or onResp on this
        // activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // If the activity is reused, a new result arrives here rather than in onCreate.
        api.handleIntent(intent, this);
    }

    //请求回调结果处理
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 19: 打开小程序的返回
        if (resp.getType() == 19) {
            // The cast holds because type 19 was just checked. This block only logs, and control
            // still goes on to the errCode switch.
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProgramResp.extMsg; //打开小程序时返回的额外信息
            LogUtils.logd("onResp   ---   " + extraData);
            String str = "errStr：" + resp.errStr + " --- errCode： " + resp.errCode + " --- transaction： " + resp.transaction
                    + " --- openId：" + resp.openId + " --- extMsg：" + extraData + "";
            LogUtils.logd("onResp   ---   " + str );


        }
        // Only ERR_OK goes on to the type dispatch. Denial, cancel and every other error code
        // close the activity at once.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();//拒绝
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();//取消
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        //拿到了微信返回的code,立马再去请求access_token
                        String code = ((SendAuth.Resp) resp).code;
                        // On the login path the activity stays open. It is closed later from the
                        // network callbacks.
                        getAccessToken(code);
                        LogUtils.logd("" + code.toString());
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        finish();//微信分享
                        break;
                    default:
                        finish();
                        break;
                }
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * 微信授权码换取access_token
     */
    private void getAccessToken(String code) {
        // Builds the code-exchange query from the app id, the secret, the code exactly as
        // received, and grant_type=authorization_code.
        StringBuffer path = new StringBuffer();
        path.append("https://api.weixin.qq.com/sns/oauth2/access_token");
        path.append("?appid=").append("YOUR_WECHAT_APP_ID");
        path.append("&secret=").append("YOUR_WECHAT_APP_SECRET");
        path.append("&code=").append(code);
        path.append("&grant_type=").append("authorization_code");

        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(new Request.Builder().url(path.toString()).get().build());
        // enqueue runs the request asynchronously, and its callbacks run on an OkHttp worker
        // thread, not the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.logd("onFailure: ");
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() consumes the body, so it can be read only once.
                String body = response.body().string();

                String accessToken = null;
                String openID = null;
                // getString throws if either key is missing. Worked example: an error body
                // carrying only "errcode" and "errmsg" lands in the catch, which closes the
                // activity without fetching user info.
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    accessToken = jsonObject.getString("access_token");
                    openID = jsonObject.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                    finish();
                    return;
                }
                //得到微信信息
                getUserInfo(accessToken, openID);
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(String accessToken, String openID) {
        // Uses the token and openid from the previous step to request the profile.
        String path = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openID;
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(new Request.Builder().url(path).get().build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.logd("fan12", "onFailure: ");
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                LogUtils.logd("onResponse: " + body);
                try {
                    // The body is saved only when the HTTP status is 2xx and the JSON has no
                    // "errcode" key. A body that is not valid JSON is logged and not saved.
                    if (response.isSuccessful() && !new JSONObject(body).has("errcode")) {
                        SpUtils.setParam("wechat_user_info", body);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both the saved and the unsaved outcome, so every response of this
                // request closes the activity.
                finish();
            }
        });
    }
}
