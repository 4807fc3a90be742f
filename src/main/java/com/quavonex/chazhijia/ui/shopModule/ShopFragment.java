/*
 * Hosts the shop area: a title bar, a three-tab strip and a pager holding the my-shop, my-funds
 * and shop-settings pages. Tab taps and page changes keep each other in step. A tab tap while
 * logged out opens login instead of switching. The title bar's right text shows only on the funds
 * tab, and tapping it asks the funds page to start a withdrawal application.
 */
package com.quavonex.chazhijia.ui.shopModule;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavonex.chazhijia.App;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.ui.loginModule.activity.LoginActivity;
import com.quavonex.chazhijia.ui.shopModule.adapter.PagerFragmentAdapter;
import com.quavonex.chazhijia.ui.shopModule.bean.TabEntity;
import com.quavonex.chazhijia.ui.shopModule.fragment.MyFundsFragment;
import com.quavonex.chazhijia.ui.shopModule.fragment.MyShopFragment;
import com.quavonex.chazhijia.ui.shopModule.fragment.ShopSettingFragment;
import com.quavonex.chazhijia.widget.NoTouchViewPager;
import com.quavonex.chazhijia.widget.TitleBar;

import java.util.ArrayList;

public class ShopFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.mViewPager)
    NoTouchViewPager mViewPager;
    /**
     * Titles, fragments and tab entities share positions 0 to 2, and position 1 is the funds page
     * that onClick depends on.
     */
    private ArrayList<String> mTitles;
    private ArrayList<Fragment> fragments;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    public static Fragment newInstance() {
        return new ShopFragment();
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initView() {

        titleBar.setTitle("茶之家" + getString(R.string.my_shop_setting_str));
        titleBar.setBackground(getResources().getDrawable(R.color.color_mine_bg1));
        titleBar.getTitleTextView().setVisibility(View.VISIBLE);
        titleBar.getTitleTextView().setTextColor(ContextCompat.getColor(_mActivity, R.color.white));
        titleBar.getLeftImageView().setVisibility(View.GONE);
        // The three lists are filled in lockstep so that index n of each names the same page.
        // Reordering one list alone breaks the tab-to-page mapping and the index 1 that onClick
        // uses.
        mTitles = new ArrayList<>();
        mTitles.add(getString(R.string.my_shop_str));
        mTitles.add(getString(R.string.my_funds_str));
        mTitles.add(getString(R.string.shop_setting_str));
        fragments = new ArrayList<>();
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity(mTitles.get(0)));
        fragments.add(MyShopFragment.newInstance());
        mTabEntities.add(new TabEntity(mTitles.get(1)));
        fragments.add(MyFundsFragment.newInstance());
        mTabEntities.add(new TabEntity(mTitles.get(2)));
        fragments.add(ShopSettingFragment.newInstance());
        PagerFragmentAdapter adapter = new PagerFragmentAdapter(getChildFragmentManager(),
                mTitles, fragments);
        mViewPager.setAdapter(adapter);
        // A limit of 3 with three pages keeps every page alive once created, so switching tabs
        // does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        tabLayout.setTabData(mTabEntities);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // When the user is logged out, the tap opens login and returns before the pager
                // moves or the right text changes.
                if (!App.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                mViewPager.setCurrentItem(position);
                // Position 1 (funds) shows the withdrawal text in white. Positions 0 and 2 hide
                // it.
                if(position==1){
                    titleBar.getRightTextVeiw().setVisibility(View.VISIBLE);
                    titleBar.getRightTextVeiw().setTextColor(getResources().getColor(R.color.white));
                    titleBar.getRightTextVeiw().setText(getString(R.string.application_withdrawal_str));
                }else {
                    titleBar.getRightTextVeiw().setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }

        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab strip in step when the page changes by any route, including
                // setCurrentItem calls.
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mViewPager.setCurrentItem(0);
    }

    @Override
    @OnClick({R.id.tv_title_bar_right})
    public void onClick(View v) {
        switch (v.getId()) {
            // Uses the funds fragment the pager actually holds, falling back to index 1 of the list.
            case R.id.tv_title_bar_right:
                // The list entry is the default target. Any MyFundsFragment held by the child
                // fragment manager replaces it, and the last one found wins. The cast assumes
                // index 1 holds a MyFundsFragment.
                Fragment funds = fragments.get(1);
                for (Fragment f : getChildFragmentManager().getFragments()) {
                    if (f instanceof MyFundsFragment) {
                        funds = f;
                    }
                }
                ((MyFundsFragment) funds).toApplicationWithdrawal();
                break;
        }
    }
}
