/*
 * Shows one article. It reads the id and title from the launching Bundle and asks the presenter
 * for the article. On success it builds a WebView hosted by AgentWeb inside rootView, plus a
 * header with the title and a source, date and read-count line. mAgentWeb stays null until that
 * success arrives, so every lifecycle forward checks it first. The screen title starts as the
 * generic web string, then becomes the caller's title, or an empty string when none was passed.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.NewInfo;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.NewInfoBeanItem;
import com.quavonex.chazhijia.ui.mineModule.contract.InfoWebContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.InfoWebPresenter;
import com.quavonex.chazhijia.util.StringUtil;

/**
 * 说明:资讯详情网页
 */
public class InfoWebActivity extends BaseActivity<InfoWebPresenter> implements InfoWebContract.View {

    @BindView(R.id.tv_info_web_title)
    TextView tvTitle;
    @BindView(R.id.lin_info_web_title)
    LinearLayout linTitle;
    @BindView(R.id.tv_info_web_title2)
    TextView tvTitle2;
    @BindView(R.id.rootView)
    LinearLayout rootView;

    private WebView mWebView;
    private AgentWeb mAgentWeb;
    private String mId;
    private boolean mIsHelp = false;

    /**
     * Progress updates are ignored, and the page's own title never reaches the header views.
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_web;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        setCenTitle(getString(R.string.web_str));
        if (extras != null) {
            // id defaults to empty. The request goes out as soon as the extras are read, not in
            // bindView.
            mId = extras.getString("id", "");
            mPresenter.getInfoDate(mId);
            String title = extras.getString("title", "");
            mIsHelp = extras.getBoolean("isHelp", false);
            setCenTitle(title);
        }
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }


    /**
     * 加载web
     *
     * @param item
     */
    @Override
    public void getInfoDateSuccess(NewInfoBeanItem item) {
        // A missing URL becomes an empty string before go(url) is called.
        String url = StringUtil.isFullDef(item.getUrl(), "");
        mWebView = new WebView(this);
        // Page scripts reach JsInterface under the name App.
        mWebView.addJavascriptInterface(new JsInterface(), "App");
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // go(url) starts loading at once; if the main frame fails to load, agentweb_error_page is
        // shown in its place.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(rootView, -1, rootView.getLayoutParams())
                .useDefaultIndicator(ContextCompat.getColor(App.getInstance(), R.color.color_10973C), 1)
                .setWebChromeClient(mWebChromeClient)
                .setWebView(mWebView)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .createAgentWeb()
                .ready()
                .go(url);
        String stitle = StringUtil.isFullDef(item.getTitle());
        String leibie = StringUtil.isFullDef(item.getResource(), "");
        String dates = StringUtil.isFullDef(item.getPublishtime(), "");
        String read = getString(R.string.read_str) + item.getClick();
        // Each optional part carries its own trailing separator, so a missing source or date
        // leaves no stray divider. With both missing, the line is just the read label followed by
        // the click count. With only a source, it is the from label, the source, one separator,
        // then the read part.
        if (!StringUtil.isNullOrEmpty(leibie)) {
            leibie = getString(R.string.from_str) + leibie + "    |    ";
        }
        if (!StringUtil.isNullOrEmpty(dates)) {
            dates = dates + "    |    ";
        }
        leibie = leibie + dates + read;

        tvTitle.setText(stitle);
        tvTitle2.setText(leibie);
    }

    public class JsInterface {
        @JavascriptInterface
        public String getToken() {
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields against the window. Required lookups throw if the layout is
        // not in place yet, so this must run after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // mAgentWeb is null until getInfoDateSuccess runs, so pausing before the article loads
        // skips the web view.
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // AgentWeb tears down its web view here; this is skipped when no article ever loaded.
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onDestroy();
    }
}
