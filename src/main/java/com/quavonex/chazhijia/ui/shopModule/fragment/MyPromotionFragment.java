/*
 * Hosts two MyPromotionStateFragment pages inside a NoTouchViewPager, one with flag 0 and one with
 * flag 1, under tabs titled from the ing and expired strings. Titles, tab entries and fragments
 * are added in the same order, so index 0 in each list is the same page. Two listeners keep the
 * tab layout and the pager in step: choosing a tab moves the pager, and a page change selects the
 * matching tab.
 */
package com.quavonex.chazhijia.ui.shopModule.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.ui.shopModule.adapter.PagerFragmentAdapter;
import com.quavonex.chazhijia.ui.shopModule.bean.TabEntity;
import com.quavonex.chazhijia.widget.NoTouchViewPager;

import java.util.ArrayList;

public class MyPromotionFragment extends BaseFragment {

    @BindView(R.id.tab_my_pro_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp_my_pro_layout)
    NoTouchViewPager mViewPager;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> mTitles;

    public static Fragment newInstance(){
        return new MyPromotionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_promotion;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    /**
     * This screen makes no requests of its own, so it sets up no presenter.
     */
    @Override
    protected void createPresenter() {
        // do nothing
    }

    @Override
    protected void initView() {
        mTitles = new ArrayList<>();
        mTitles.add(getString(R.string.ing_str));
        mTitles.add(getString(R.string.expired_str));

        fragments = new ArrayList<>();

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

        // Each tab entry is added next to its fragment so that tab position and pager position
        // match.
        mTabEntities.add(new TabEntity(mTitles.get(0)));
        fragments.add(MyPromotionStateFragment.newInstance(0));

        mTabEntities.add(new TabEntity(mTitles.get(1)));
        fragments.add(MyPromotionStateFragment.newInstance(1));

        PagerFragmentAdapter pagerFragmentAdapter
                = new PagerFragmentAdapter(_mActivity.getSupportFragmentManager(), mTitles, fragments);

        mViewPager.setAdapter(pagerFragmentAdapter);
        // With only two pages, a limit of 3 keeps both pages alive, so switching tabs does not
        // rebuild the other list.
        mViewPager.setOffscreenPageLimit(3);

        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab selection drives the pager; reselecting the current tab does nothing.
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
                // The page change is mirrored back to the tab strip so both show the same
                // position.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The screen starts on the first tab, flag 0.
        mViewPager.setCurrentItem(0);
    }
}
