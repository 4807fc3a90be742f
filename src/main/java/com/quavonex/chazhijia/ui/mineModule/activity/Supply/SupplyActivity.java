/*
 * Shows two tabbed lists, supply and want-to-buy, each a SupplyFragment page in a NoTouchViewPager
 * that is kept in step with a CommonTabLayout. The isMy extra picks the screen title and is passed
 * to both fragments. Tab counts start at zero and are rewritten when a RefreshEvent with code 18
 * brings new count strings. The title bar's right button opens SupplyDetailsActivity in edit mode
 * for the selected tab.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Supply;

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
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.ui.mineModule.fragment.SupplyFragment;
import com.quavonex.chazhijia.ui.shopModule.adapter.PagerFragmentAdapter;
import com.quavonex.chazhijia.ui.shopModule.bean.TabEntity;
import com.quavonex.chazhijia.widget.NoTouchViewPager;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;

public class SupplyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp_layout)
    NoTouchViewPager mViewPager;

    /**
     * Tab labels in page order: index 0 is supply and index 1 is want-to-buy, and the refresh
     * handler overwrites both in place.
     */
    private ArrayList<String> mTitles;
    private ArrayList<Fragment> fragments;
    private PagerFragmentAdapter pagerFragmentAdapter;
    /**
     * Index of the tab last picked in the tab layout, 0 or 1; it is sent as flag when the add
     * button opens the details screen.
     */
    private int mFlag=0;
    /**
     * Set from the isMy extra; bindView reads it for the title and for both fragments, so it only
     * takes effect if extras are read before bindView runs.
     */
    private boolean  mIsMy=false;

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply;
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        if (mIsMy){
            setCenTitle(getString(R.string.my_to_info_str));
        }else {
            setCenTitle(getString(R.string.mine_tool2_str));
        }
        setCenTitleColor(R.color.white);
        setRightTextColor(R.color.white);
        setBtnRight(getString(R.string.to_info_str));
        getTitlBar().getRightTextVeiw().setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.add_icon,0,0,0);
        mTitles = new ArrayList<>();
        // Each label is a name plus a count in brackets, so the supply tab reads its name followed
        // by (0) until a refresh supplies real counts.
        mTitles.add(getString(R.string.supply_str) + "(" + 0 + ")");
        mTitles.add(getString(R.string.want_buy_str) + "(" + 0 + ")");
        fragments = new ArrayList<>();
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity(mTitles.get(0)));
        fragments.add(SupplyFragment.newInstance(0,mIsMy));
        tabEntities.add(new TabEntity(mTitles.get(1)));
        fragments.add(SupplyFragment.newInstance(1,mIsMy));
        pagerFragmentAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), mTitles, fragments);
        mViewPager.setAdapter(pagerFragmentAdapter);
        // A limit of 3 is above the two pages, so both fragments stay alive and keep their state
        // while switching tabs.
        mViewPager.setOffscreenPageLimit(3);
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Remember the tab so that a later add click passes the matching flag.
                mFlag=position;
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
                // Moves the tab indicator when the page changes from code, keeping both widgets on
                // the same index.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
          // A missing key defaults to false.
          mIsMy=extras.getBoolean("isMy",false);
        }
    }

    protected void changeTitle(String title1, String title2) {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent event) {
        super.eventBus(event);
        // The cast assumes the event data is a Bundle or null; data of any other type throws
        // ClassCastException.
        Bundle bundle= (Bundle) event.getData();
        switch (event.what){
            case 18:
                if (bundle!=null){
                    // Missing keys give empty strings, so a label shows empty brackets rather than
                    // null.
                    String title1=bundle.getString("title1","");
                    String title2=bundle.getString("title2","");
                    mTitles.set(0,getString(R.string.supply_str) + "(" + title1 + ")");
                    mTitles.set(1,getString(R.string.want_buy_str) + "(" + title2 + ")");
                    // The tab entities are rebuilt from the updated labels because the tab layout
                    // draws from its own entity list, not from mTitles.
                    ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
                    tabEntities.add(new TabEntity(mTitles.get(0)));
                    tabEntities.add(new TabEntity(mTitles.get(1)));
                    // Widgets are refreshed only once bindView has created the adapter.
                    if (pagerFragmentAdapter!=null){
                        tabLayout.setTabData(tabEntities);
                        tabLayout.notifyDataSetChanged();
                        pagerFragmentAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.rl_title_bar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_bar_right:
                // isEdit set to true plus the current tab index tell the details screen which
                // tab's kind of entry to open in edit mode.
                Bundle bundle=new Bundle();
                bundle.putBoolean("isEdit",true);
                bundle.putInt("flag",mFlag);
                startActivity( SupplyDetailsActivity.class,bundle);
                break;
        }
    }
}
