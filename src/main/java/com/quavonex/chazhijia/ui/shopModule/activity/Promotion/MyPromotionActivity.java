/*
 * Shows two promotion pages under a tab bar, a list of the shop's promotions and a full-reduction
 * page, each held as a fragment in a view pager. bindView builds the titles, tab entries and
 * fragments as parallel lists, hands the fragments to the pager adapter, and links tabs and pages
 * in both directions. An optional "tag" extra, read by getBundleExtras, picks the page that is
 * shown first.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Promotion;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.ui.shopModule.adapter.PagerFragmentAdapter;
import com.quavonex.chazhijia.ui.shopModule.bean.TabEntity;
import com.quavonex.chazhijia.ui.shopModule.fragment.FullReductionFragment;
import com.quavonex.chazhijia.ui.shopModule.fragment.MyPromotionFragment;
import com.quavonex.chazhijia.widget.NoTouchViewPager;

import java.util.ArrayList;

/**
 * 促销活动
 * */
public class MyPromotionActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp_layout)
    NoTouchViewPager mViewPager;
    /**
     * Index of the page to open. It stays 0, the first tab, when no "tag" extra is given.
     */
    private int mTag = 0;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> mTitles;


    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle(getString(R.string.promotion_and_activity_str));
        setCenTitleColor(R.color.white);
        mTitles = new ArrayList<>();
        mTitles.add(getString(R.string.my_promotion_str));
        mTitles.add(getString(R.string.full_reduction_activity_str));

        fragments = new ArrayList<>();
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

        // Tab entries and fragments are added in pairs, so tab position i and pager page i always
        // refer to the same page. Reordering one list without the other would make them mismatch.
        tabEntities.add(new TabEntity(mTitles.get(0)));
        fragments.add(MyPromotionFragment.newInstance());
        tabEntities.add(new TabEntity(mTitles.get(1)));
        fragments.add(FullReductionFragment.newInstance());


        PagerFragmentAdapter adapter = new PagerFragmentAdapter(getSupportFragmentManager(), mTitles, fragments);
        mViewPager.setAdapter(adapter);
        // With only two pages, a limit of 3 keeps both fragments alive while the user switches
        // between them.
        mViewPager.setOffscreenPageLimit(3);

        tabLayout.setTabData(tabEntities);
        // Tab clicks move the pager, and the page listener below moves the tab highlight, so the
        // two stay in step whichever one the user touches.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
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
        // The page listener is registered first so this jump also updates the tab. ViewPager
        // clamps values that are out of range, so a tag of 5 opens page 1.
        mViewPager.setCurrentItem(mTag);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            mTag = extras.getInt("tag", 0);
        }
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int getLayoutId() {
        // This layout must contain tab_layout and vp_layout, which the view binding looks up as
        // required views.
        return R.layout.activity_tab;
    }
}
