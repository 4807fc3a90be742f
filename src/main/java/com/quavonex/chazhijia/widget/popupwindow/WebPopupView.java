/*
 * Shows a centered popup with a title, a cancel button and a web page. The page is loaded from a
 * URL into a WebView that AgentWeb hosts inside the layout's rootView. The constructor only stores
 * the context, activity, title and URL. onCreate binds the views, builds the WebView with a script
 * bridge named "App", and then has AgentWeb attach it and load mUrl. The popup's size is capped by
 * getMaxHeight and getMaxWidth.
 */
package com.quavonex.chazhijia.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.just.agentweb.AgentWeb;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class WebPopupView extends CenterPopupView {

    Context mContext;
    Activity mActivity;
    String mTitle;
    String mUrl;
    private WebView mWebView;
    private AgentWeb mAgentWeb;
    TextView tv_cancel;
    TextView tv_title;
    LinearLayout rootView;

    /**
     * The activity is kept apart from the context because AgentWeb.with needs an Activity, while
     * the popup and the WebView are built from the context.
     */
    public WebPopupView(Context context, Activity activity, String title, String url) {
        super(context);
        this.mContext = context;
        this.mActivity = activity;
        this.mTitle = title;
        this.mUrl = url;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_title = findViewById(R.id.tv_title);
        rootView = findViewById(R.id.rootView);
        tv_title.setText(mTitle);
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The WebView is built here and handed to AgentWeb through setWebView, so the script
        // interface is already registered before go(mUrl) starts loading.
        mWebView = new WebView(mContext);
        // Page script reaches the JsInterface methods under the global name "App".
        mWebView.addJavascriptInterface(new JsInterface(), "App");

        //取消滑动阴影
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);


        // AgentWeb adds the web view to rootView using rootView's own layout params, draws a
        // one-unit-high progress indicator in the given color, and shows agentweb_error_page when
        // the main frame fails to load.
        mAgentWeb = AgentWeb.with(mActivity)
                .setAgentWebParent(rootView, -1, rootView.getLayoutParams())
                .useDefaultIndicator(ContextCompat.getColor(App.getInstance(), R.color.color_10973C), 1)
                .setWebChromeClient(mWebChromeClient)
                .setWebView(mWebView)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .createAgentWeb()
                .ready()
                .go(mUrl);
    }

    @Override
    protected int getMaxHeight() {
        // Worked example: a window 2000 px high caps the popup at 1400 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) *.7f);
    }

    @Override
    protected int getMaxWidth() {
        // Worked example: a window 1080 px wide caps the popup at 864 px.
        return (int) (XPopupUtils.getWindowWidth(getContext()) *.8f);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_web;
    }

    /**
     * 网页回调
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        //网页标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The page title is only passed to the base class, so the header keeps the mTitle set
            // in onCreate.
            super.onReceivedTitle(view, title);
        }
    };

    public class JsInterface {
        @JavascriptInterface
        public String getToken() {
            return null;
        }
    }
}
