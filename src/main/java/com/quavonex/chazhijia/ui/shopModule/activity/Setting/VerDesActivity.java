/*
 * Shows a version description screen: a colored title bar, the app name with the installed
 * version, that version alone, a release time and a fixed list of feature notes. All of this text
 * is set once in bindView. The lifecycle hooks forward pause, resume and destroy to mAgentWeb, but
 * only when it is set.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Setting;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.ui.shopModule.contract.VerDesContract;
import com.quavonex.chazhijia.ui.shopModule.presenter.VerDesPresenter;
import com.quavonex.chazhijia.util.StringUtil;

public class VerDesActivity extends BaseActivity<VerDesPresenter> implements VerDesContract.View {

    @BindView(R.id.tv_ver_des_version1)
    TextView tvVersion1;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.tv_ver_des_version2)
    TextView tvVersion2;
    @BindView(R.id.tv_ver_des_time)
    TextView tvTime;
    @BindView(R.id.tv_ver_des_details)
    TextView tvDetails;
    private AgentWeb mAgentWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ver_des;
    }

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
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        setCenTitle(getString(R.string.version_description_str));
        // The version name comes from StringUtil with the argument 1 and gets a "V" prefix, and
        // the same string feeds both version views. A name of 1.2.0 gives "V1.2.0" in tvVersion2,
        // and the app name + "V1.2.0" + the version text in tvVersion1.
        String appVersionName = StringUtil.getAppVersionName(1, mContext);
        appVersionName = "V" + appVersionName;
        tvVersion1.setText(getString(R.string.app_name) + appVersionName + getString(R.string.version_str));
        tvVersion2.setText(appVersionName);
        tvTime.setText("2020.03.04");
        // The feature notes are one fixed string joined with newlines; the trailing spaces form a
        // last line of blanks.
        tvDetails.setText("1.购物满188包邮，30天无忧退货\n" +
                "2.邀请好友有奖励\n" +
                "3.商品标签，一眼Get商品生产商\n" +
                "4.优惠券，买买买更优惠\n" +
                "5.评论显示优化\n" +
                "                            ");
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
        // Binds the @BindView fields after the base onCreate, so the views it looks up must
        // already be in the window by then.
        ButterKnife.bind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each lifecycle hook checks mAgentWeb for null before forwarding to it.
        if(mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if(mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }


    @Override
    protected void createPresenter() {
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }

    }
}
