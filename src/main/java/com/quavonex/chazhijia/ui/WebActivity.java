/*
 * Reads the url and title extras, then loads the url in an AgentWeb view placed in rootView. The
 * activity's pause, resume and destroy are passed on to AgentWeb's web lifecycle.
 */
package com.quavonex.chazhijia.ui;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.just.agentweb.AgentWeb;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;

/**
 * A web page (extras "url" and "title"): the agreement, the privacy statement, version notes and
 * rules pages.
 */
public class WebActivity extends BaseActivity {

    /**
     * Empty defaults keep null from reaching setCenTitle and go() when the extras are missing.
     */
    private String url = "";
    private String title = "";
    private AgentWeb mAgentWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            url = extras.getString("url", "");
            title = extras.getString("title", "");
        }
    }

    @Override
    protected void createPresenter() {
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        setCenTitle(title);
        LinearLayout rootView = findViewById(R.id.rootView);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(rootView, -1, rootView.getLayoutParams())
                .useDefaultIndicator(ContextCompat.getColor(this, R.color.color_10973C), 1)
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    protected void onPause() {
        // The web view is paused before super.onPause and resumed after super.onResume, so it runs
        // only while the activity is in the foreground.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAgentWeb.getWebLifeCycle().onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before the activity's own teardown, while its parent is still
        // intact.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
