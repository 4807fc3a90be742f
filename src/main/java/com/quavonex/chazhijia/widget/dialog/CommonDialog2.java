/*
 * Shows a dialog with a title, an optional web page and a submit button. The builder-style setters
 * title() and content() only store values. onCreateView inflates the layout and binds the views,
 * and setUiBeforShow, which needs those views, then fills them in. When content holds a URL,
 * initWeb builds a fresh WebView wrapped by AgentWeb inside linWeb; otherwise the web area is
 * hidden. Tapping submit forwards to the callback's onConfirm and leaves the dialog open.
 */
package com.quavonex.chazhijia.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.flyco.dialog.widget.base.BaseDialog;
import com.just.agentweb.AgentWeb;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;

public class CommonDialog2 extends BaseDialog {
    private TextView tvSumbit;

    private LinearLayout linWeb;
    /**
     * Default title, shown when title() is never called.
     */
    private String title = "温馨提示";
    /**
     * URL to load in the web area; null or empty hides that area.
     */
    private String content;
    private OnCallBack callBack;

    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

    };
    private WebView mWebView;
    private TextView mTitle;
    private AgentWeb mAgentWeb;

    public CommonDialog2(Context mContext) {
        super(mContext);
        // Kept in its own field because initWeb casts it to Activity, so this dialog must be built
        // with an Activity context.
        this.mContext = mContext;
    }

    private Context mContext;

    @Override
    public View onCreateView() {
        // Makes the dialog three quarters of the screen width.
        widthScale(0.75f);
        View inflate = View.inflate(mContext, R.layout.dialog_norm2, null);
        tvSumbit = inflate.findViewById(R.id.tv_sumbit);
        linWeb = inflate.findViewById(R.id.lin_web);
        mTitle = inflate.findViewById(R.id.mTitle);
        tvSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not dismiss, so the caller decides whether to close the dialog.
                if (callBack != null) {
                    callBack.onConfirm();
                }
            }
        });

        return inflate;
    }


    @Override
    public void setUiBeforShow() {
        mTitle.setText(title);
        // TextUtils.isEmpty is true for both null and "", so either one takes the GONE branch.
        if (!TextUtils.isEmpty(content)) {
            initWeb(content);
            linWeb.setVisibility(View.VISIBLE);
        } else {
            linWeb.setVisibility(View.GONE);
        }
    }

    // 初始化WebView
    private void initWeb(String url) {
        // Each show builds a new WebView, so the previous AgentWeb's lifecycle is torn down first
        // rather than left alive.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        mWebView = new WebView(mContext);
        //设置背景色为白色
        mWebView.setBackgroundColor(App.getAppResources().getColor(R.color.white));
        // Page JavaScript can reach JsInterface under the global name "App", for example
        // App.getToken().
        mWebView.addJavascriptInterface(new JsInterface(), "App");
        //关闭越界滚动效果
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Appends the WebView to linWeb (index -1) using linWeb's own layout params, draws a
        // 1-unit progress bar in the given color, and swaps in agentweb_error_page when the main
        // frame fails to load.
        mAgentWeb = AgentWeb.with((Activity) mContext)//传入Activity
                .setAgentWebParent(linWeb, -1, linWeb.getLayoutParams())
                .useDefaultIndicator(ContextCompat.getColor(App.getInstance(), R.color.color_10973C), 1)
                .setWebChromeClient(mWebChromeClient)
                .setWebView(mWebView)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .createAgentWeb()
                .ready()
                .go(url);
    }

    public class JsInterface {

        @JavascriptInterface
        public String getToken() {
            return null;
        }

    }

    /**
     * Stored only and read in setUiBeforShow, so it must be set before the dialog is shown.
     */
    public CommonDialog2 title(String title) {
        this.title = title;
        return this;
    }


    /**
     * Expects a URL handed straight to AgentWeb's go().
     */
    public CommonDialog2 content(String content) {
        this.content = content;
        return this;
    }

    public CommonDialog2 setCancelableFlag(boolean flag) {
        setCancelable(false);
        return this;
    }

    /**
     * Passes the flag through unchanged.
     */
    public CommonDialog2 setCanceledOnTouchOutsideFlag(boolean flag) {
        setCanceledOnTouchOutside(flag);
        return this;
    }


    public void setOnCallBack(OnCallBack onCallBack) {
        this.callBack = onCallBack;
    }


    /**
     * onConfirm is fired by the submit button.
     */
    public interface OnCallBack {
        void onCancel();

        void onConfirm();
    }
}
