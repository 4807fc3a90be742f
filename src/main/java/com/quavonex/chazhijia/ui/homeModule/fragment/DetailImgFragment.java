/*
 * Shows the goods detail content as a web page inside rootView, using a WebView built in code and
 * managed by AgentWeb. The URL comes from setData, which may run before or after initView: before,
 * it is only stored and initView's go(mUrl) loads it; after, it is loaded at once. The fragment's
 * pause, resume and destroy-view callbacks are forwarded to AgentWeb's web lifecycle so the page
 * follows the fragment.
 */
package com.quavonex.chazhijia.ui.homeModule.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.util.StringUtil;

/**
 * 描述：商品详情 商品图片
 */
public class DetailImgFragment extends BaseFragment {
    String goodsId;
    private String mUrl;
    private AgentWeb mAgentWeb;
    private WebView mWebView;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    public DetailImgFragment() {

    }

    public static Fragment newInstance(String goodsId) {

        Bundle args = new Bundle();
        DetailImgFragment fragment = new DetailImgFragment();
        args.putString("goodsId", goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setData(String data) {
        mUrl = data;
        // Before initView, mWebView is null, so the URL is only kept for initView to load; a null
        // or empty URL is never loaded here.
        if (mWebView != null && !StringUtil.isNullOrEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            goodsId = extras.getString("goodsId");
        }
    }

    /**
     * Given to AgentWeb in initView; both callbacks add nothing to the default behaviour.
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override    // 对标题进行动态监听
        public void onReceivedTitle(WebView view, String title) {

            super.onReceivedTitle(view, title);


        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail_web;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initView() {
        // The WebView is created here so the JavaScript bridge and over-scroll setting are applied
        // before AgentWeb takes it over.
        mWebView = new WebView(getContext());
        // Page scripts reach the JsInterface methods through a global object named "App".
        mWebView.addJavascriptInterface(new JsInterface(), "App");
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Places the WebView into rootView with rootView's own layout params and loads whatever
        // URL setData stored, which is still null if setData has not run.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(rootView,
                        -1,
                        rootView.getLayoutParams())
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
    public void onPause() {
        super.onPause();
        // AgentWeb exists only after initView, so each lifecycle hook checks for null first.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAgentWeb != null) {
            // Destroys the web content with the fragment's view, not with the fragment itself.
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }

    public class JsInterface {

        @JavascriptInterface
        public String getToken() {
            return null;
        }
    }

}
