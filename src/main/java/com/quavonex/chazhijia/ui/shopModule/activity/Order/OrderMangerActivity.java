/*
 * Shows shop orders split into status tabs, with one OrderMangerListFragment per tab in a
 * ViewPager that stays in step with a CommonTabLayout. The launch extras set the mode: isUser
 * picks the buyer's six-tab set or the four-tab management set, and tag picks the page shown
 * first. bindView builds the titles, the tab entries and the fragments as three lists filled in
 * the same order, so one tab position indexes all three. Tapping a tab moves the pager and calls
 * toTab on that fragment, and a page change moves the tab highlight back.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Order;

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
import com.quavonex.chazhijia.ui.shopModule.adapter.PagerFragmentAdapter;
import com.quavonex.chazhijia.ui.shopModule.bean.TabEntity;
import com.quavonex.chazhijia.ui.shopModule.fragment.OrderMangerListFragment;
import com.quavonex.chazhijia.widget.NoTouchViewPager;

import java.util.ArrayList;

//我的订单（商城订单）
public class OrderMangerActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tab_order_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp_order_layout)
    NoTouchViewPager mViewPager;

    private ArrayList<String> mTitles;
    private ArrayList<Fragment> fragments;
    private boolean mIsUser;
    /**
     * Index of the page opened first, read from the "tag" extra; it is a pager position, not the
     * status code passed to the fragment.
     */
    private int mTag = 0;

    public OrderMangerActivity() {
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            mIsUser = extras.getBoolean("isUser", false);
            mTag = extras.getInt("tag", 0);
        }
    }


    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitleColor(R.color.white);
        fragments = new ArrayList<>();
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        // Each tab position maps to a status code handed to newInstance; in buyer mode positions 0
        // to 5 get 0, 1, 2, 3, 4 and 7, so the sixth tab loads status 7, not 5.
        if (mIsUser) {
            setCenTitle(getString(R.string.my_order_str));
            mTitles = new ArrayList<>();
            mTitles.add(getString(R.string.my_order_item0_str));
            mTitles.add(getString(R.string.my_order_item1_str));
            mTitles.add(getString(R.string.my_order_item2_str));
            mTitles.add(getString(R.string.my_order_item3_str));
            mTitles.add(getString(R.string.my_order_item4_str));
            mTitles.add(getString(R.string.my_order_item5_str));
            list.add(new TabEntity(mTitles.get(0)));
            fragments.add(OrderMangerListFragment.newInstance(0, mIsUser));
            list.add(new TabEntity(mTitles.get(1)));
            fragments.add(OrderMangerListFragment.newInstance(1, mIsUser));
            list.add(new TabEntity(mTitles.get(2)));
            fragments.add(OrderMangerListFragment.newInstance(2, mIsUser));
            list.add(new TabEntity(mTitles.get(3)));
            fragments.add(OrderMangerListFragment.newInstance(3, mIsUser));
            list.add(new TabEntity(mTitles.get(4)));
            fragments.add(OrderMangerListFragment.newInstance(4, mIsUser));
            list.add(new TabEntity(mTitles.get(5)));
            fragments.add(OrderMangerListFragment.newInstance(7, mIsUser));
        } else {
            setCenTitle(getString(R.string.order_manger_str));
            mTitles = new ArrayList<>();
            mTitles.add(getString(R.string.order_manger_list_state_0_str));
            mTitles.add(getString(R.string.order_manger_list_state_1_str));
            mTitles.add(getString(R.string.order_manger_list_state_2_str));
            mTitles.add(getString(R.string.order_manger_list_state_3_str));
            list.add(new TabEntity(mTitles.get(0)));
            fragments.add(OrderMangerListFragment.newInstance(1, mIsUser));
            list.add(new TabEntity(mTitles.get(1)));
            fragments.add(OrderMangerListFragment.newInstance(2, mIsUser));
            list.add(new TabEntity(mTitles.get(2)));
            fragments.add(OrderMangerListFragment.newInstance(3, mIsUser));
            list.add(new TabEntity(mTitles.get(3)));
            fragments.add(OrderMangerListFragment.newInstance(5, mIsUser));
        }
        // The adapter gets the same title and fragment lists, so page i shows title i and fragment
        // i.
        PagerFragmentAdapter adapter = new PagerFragmentAdapter(getSupportFragmentManager(), mTitles, fragments);
        mViewPager.setAdapter(adapter);
        // A limit of six covers every other page in either mode (at most five), so the fragments
        // stay alive and are not recreated when tabs switch.
        mViewPager.setOffscreenPageLimit(6);
        tabLayout.setTabData(list);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                // The cast holds because both branches above add only OrderMangerListFragment
                // instances, and the position matches because tab entries and fragments were added
                // in step.
                OrderMangerListFragment orderMangerListFragment = (OrderMangerListFragment) fragments.get(position);
                orderMangerListFragment.toTab();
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
                // Keeps the tab highlight on the page the pager shows, including after the initial
                // jump below.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs after both listeners are attached, so a nonzero tag also moves the tab highlight
        // through onPageSelected; toTab is not called on this path, only on tab taps. Example: tag
        // 2 in buyer mode opens the third tab, whose fragment was created with status 2.
        mViewPager.setCurrentItem(mTag);//跳转至指定的页面

    }

    @Override
    protected void createPresenter() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_manger;
    }

    @OnClick({})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

}
