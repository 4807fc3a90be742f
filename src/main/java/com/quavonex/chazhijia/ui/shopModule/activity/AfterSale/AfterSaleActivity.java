/*
 * Shows after-sale orders as a tab strip over a swipeable pager, with one AfterSafeFragment per
 * order state. getBundleExtras stores the "isUser" flag and the starting "tag" from the launch
 * extras. bindView then uses them to build either two user tabs or four shop tabs, and to pick the
 * first page. Two listeners keep the tab strip and the pager on the same index in both directions.
 * A refresh event with code 19 can move the pager later, and the right title icon, shown only in
 * user mode, opens a QQ chat.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.AfterSale;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.constants.AppConfig;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.ui.shopModule.adapter.PagerFragmentAdapter;
import com.quavonex.chazhijia.ui.shopModule.bean.TabEntity;
import com.quavonex.chazhijia.ui.shopModule.fragment.AfterSafeFragment;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;

public class AfterSaleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Pager pages; page i pairs with tab i and title i, so all three lists must be filled in the
     * same order.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Titles handed to the pager adapter; the tab entries are built from the same strings.
     */
    private ArrayList<String> mTitles;
    /**
     * Index of the page shown first; stays 0 unless the launch extras carry "tag".
     */
    private int mTag = 0;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout; //标签
    @BindView(R.id.vp_layout)
    ViewPager mViewPager; //内容
    /**
     * True builds the user tabs, false the shop tabs; it stays false when the extras are null or
     * lack "isUser".
     */
    private boolean mIsUser;


    @Override
    protected void createPresenter() {

    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        mTitles = new ArrayList<>();
        setCenTitleColor(R.color.white);
        fragments = new ArrayList<>();
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        // User side: two tabs whose fragments get states 0 and 1, plus a QQ icon on the title
        // bar's right.
        if (mIsUser) {
            setCenTitle(getString(R.string.user_after_sale_manage_str));
            mTitles.add(getString(R.string.user_after_sale_title_state1));
            mTitles.add(getString(R.string.user_after_sale_title_state2));
            customTabEntities.add(new TabEntity(mTitles.get(0)));
            fragments.add(AfterSafeFragment.newInstance(0, mIsUser));
            customTabEntities.add(new TabEntity(mTitles.get(1)));
            fragments.add(AfterSafeFragment.newInstance(1, mIsUser));
            setBtnRight(R.mipmap.qq_icon);
        } else {
            // Shop side: the four tabs carry states 1, 4, 2, 3 in that order, so "tag" 1 opens the
            // state-4 list, not state 2.
            setCenTitle(getString(R.string.after_sale_manage_str));
            mTitles.add(getString(R.string.after_safe_title_state1));
            mTitles.add(getString(R.string.after_safe_title_state4));
            mTitles.add(getString(R.string.after_safe_title_state2));
            mTitles.add(getString(R.string.after_safe_title_state3));
            customTabEntities.add(new TabEntity(mTitles.get(0)));
            fragments.add(AfterSafeFragment.newInstance(1, mIsUser));
            customTabEntities.add(new TabEntity(mTitles.get(1)));
            fragments.add(AfterSafeFragment.newInstance(4, mIsUser));
            customTabEntities.add(new TabEntity(mTitles.get(2)));
            fragments.add(AfterSafeFragment.newInstance(2, mIsUser));
            customTabEntities.add(new TabEntity(mTitles.get(3)));
            fragments.add(AfterSafeFragment.newInstance(3, mIsUser));
        }


        PagerFragmentAdapter fragmentAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), mTitles, fragments);
        mViewPager.setAdapter(fragmentAdapter);
        // Keeps up to three pages on each side of the current one alive; with four shop pages, all
        // of them stay created while switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        //顶部选择
        tabLayout.setTabData(customTabEntities);
        // A tab tap moves the pager, and onPageSelected below moves the tab back after swipes, so
        // the two stay on the same index.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //底部滑动
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after both listeners are attached, so the tab strip follows the starting page; in
        // user mode only 0 and 1 name an existing page.
        mViewPager.setCurrentItem(mTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void eventBus(RefreshEvent event) {
        // Lets the base class handle every event before the page switch below.
        super.eventBus(event);
        Bundle bundle = (Bundle) event.getData();
        // 19: switch to the page given by "pos"
        if (event.what == 19) {
            // A missing "pos" key falls back to the first page.
            int pos = bundle.getInt("pos", 0);
            mViewPager.setCurrentItem(pos);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // Both keys fall back to false and 0 when absent, which gives the shop tabs starting
            // on the first page.
            mIsUser = extras.getBoolean("isUser", false);
            mTag = extras.getInt("tag", 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab;
    }


    @OnClick({R.id.iv_title_bar_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_bar_right:
                // Starts a QQ chat with the contact held in AppConfig.mCurrencyQQ.
                startQQ(AppConfig.mCurrencyQQ);
                break;
        }
    }
}
