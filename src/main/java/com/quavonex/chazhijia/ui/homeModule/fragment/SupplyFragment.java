/*
 * Hosts two tabs, supply and want-to-buy, each a mineModule SupplyFragment page inside a
 * NoTouchViewPager. The title bar's right button opens SupplyDetailsActivity in edit mode for the
 * selected tab. The isMy flag from the arguments is passed to both child pages. Listeners on the
 * tab layout and the pager keep the two in step. The counts in the tab titles start at zero and
 * are rewritten by a RefreshEvent whose what is 18.
 */
package com.quavonex.chazhijia.ui.homeModule.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.ui.mineModule.activity.Supply.SupplyDetailsActivity;
import com.quavonex.chazhijia.ui.shopModule.adapter.PagerFragmentAdapter;
import com.quavonex.chazhijia.ui.shopModule.bean.TabEntity;
import com.quavonex.chazhijia.widget.NoTouchViewPager;
import com.quavonex.chazhijia.widget.TitleBar;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;

public class SupplyFragment extends BaseFragment implements View.OnClickListener {
    private PagerFragmentAdapter pagerFragmentAdapter;
    private ArrayList<String> mTitles;
    private ArrayList<Fragment> fragments;
    /**
     * Index of the tab last picked on the tab layout, 0 for supply and 1 for want-to-buy; it is
     * sent as "flag" to the detail screen.
     */
    private int mFlag = 0;
    /**
     * Read from the arguments, with false as the default, and passed to both child pages.
     */
    private boolean mIsMy = false;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp_layout)
    NoTouchViewPager mViewPager;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.lin_supply_title)
    LinearLayout linTitle;
    @Override
    protected void createPresenter() {

    }

    public static Fragment newInstance(boolean isMy) {
        SupplyFragment fragment = new SupplyFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMy", isMy);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply;
    }


    @Override
    protected void initView() {
        // Shows the title block, hides the back arrow, and gives the right-hand text an add icon
        // on its start side.
        linTitle.setVisibility(View.VISIBLE);
        titleBar.setTitle(getString(R.string.supply_and_want_str));
        titleBar.setBackground(getResources().getDrawable(R.color.color_mine_bg1));
        titleBar.getTitleTextView().setVisibility(View.VISIBLE);
        titleBar.getTitleTextView().setTextColor(ContextCompat.getColor(_mActivity, R.color.white));
        titleBar.getLeftImageView().setVisibility(View.GONE);
        titleBar.getRightTextVeiw().setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.add_icon, 0, 0, 0);
        titleBar.getRightTextVeiw().setText(getString(R.string.to_info_str));
        titleBar.getRightTextVeiw().setTextColor(getResources().getColor(R.color.white));
        //初始化tab标题
        mTitles = new ArrayList<>();
        // Both titles start with a count of 0 in parentheses; eventBus replaces them.
        mTitles.add(getString(R.string.supply_str) + "(0)");
        mTitles.add(getString(R.string.want_buy_str) + "(0)");
        // The post-increment pairs page 0 with title 0 and index 0, then page 1 with title 1 and
        // index 1.
        int i = 0;
        fragments = new ArrayList<>();
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity(mTitles.get(i)));
        fragments.add(com.quavonex.chazhijia.ui.mineModule.fragment.SupplyFragment.newInstance(i++, mIsMy));
        tabEntities.add(new TabEntity(mTitles.get(i)));
        fragments.add(com.quavonex.chazhijia.ui.mineModule.fragment.SupplyFragment.newInstance(i++, mIsMy));

        pagerFragmentAdapter = new PagerFragmentAdapter(getChildFragmentManager(), mTitles, fragments);
        mViewPager.setAdapter(pagerFragmentAdapter);
        // A limit of 3 is more than the two pages, so both child pages stay alive once created.
        mViewPager.setOffscreenPageLimit(3);
        //关联tab
        tabLayout.setTabData(tabEntities);
        //  绑定点击事件
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Records the picked tab before moving the pager, so a later tap on the right
                // button opens the matching kind.
                mFlag = position;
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
                // Keeps the tab highlight in step when the page changes; mFlag is set only in
                // onTabSelect.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // A null bundle keeps the default of false.
        if (null != bundle)
            mIsMy = bundle.getBoolean("isMy", false);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent event) {
        // Calls the base handling first, then applies this screen's own update.
        super.eventBus(event);
        Bundle bundle = (Bundle) event.getData();
        // Only event 18 that carries a bundle updates the titles. Missing keys give empty counts:
        // for example, title1 "5" with no title2 yields supply "(5)" and want-to-buy "()".
        if (event.what == 18 && null != bundle) {
            //更新tab标题
            String t1 = bundle.getString("title1", "");
            String t2 = bundle.getString("title2", "");
            mTitles.set(0, getString(R.string.supply_str) + "(" + t1 + ")");
            mTitles.set(1, getString(R.string.want_buy_str) + "(" + t2 + ")");

            // Rebuilds the tab entries from mTitles in the same order as the pages.
            int i = 0;
            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
            tabEntities.add(new TabEntity(mTitles.get(i++)));
            tabEntities.add(new TabEntity(mTitles.get(i++)));

            if (pagerFragmentAdapter != null) {
                // Pushes the new titles to the tab layout and asks the pager adapter to refresh.
                tabLayout.setTabData(tabEntities);
                tabLayout.notifyDataSetChanged();
                pagerFragmentAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.rl_title_bar_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_bar_right:
                // Opens the detail screen in edit mode, with the selected tab index as "flag".
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit", true);
                bundle.putInt("flag", mFlag);
                startActivity(SupplyDetailsActivity.class, bundle);
                break;
        }
    }
}
