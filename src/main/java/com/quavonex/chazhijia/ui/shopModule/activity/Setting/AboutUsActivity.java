/*
 * Shows a static screen with no extras and no presenter. bindView styles the title and fills the
 * version line with the app name and StringUtil.getAppVersionName(1, this).
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Setting;

import android.os.Bundle;
import android.widget.TextView;

import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.util.StringUtil;

/**
 * "About us": the app's name, its installed version and a short introduction.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * Left empty because this screen sends no requests; the raw BaseActivity has no presenter to
     * bind.
     */
    @Override
    protected void createPresenter() {
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        setCenTitle(getString(R.string.acc_about_us));
        ((TextView) findViewById(R.id.tv_about_us_version)).setText(getString(R.string.acc_version,
                getString(R.string.app_name), StringUtil.getAppVersionName(1, this)));
    }
}
