/*
 * Shows a pager of hot-new-product category tabs. getBundleExtras reads the category id to open
 * on, and bindView hides the tab strip and asks the presenter for the tab list. onTabSuccess then
 * fills three parallel lists (items, titles, fragments), builds the pager and tab strip from them
 * and jumps to the page whose catid equals that id. Selecting a tab sets up or hides the title
 * bar's right button from that item's status, and clicking the button opens AddExplosiveActivity.
 */
package com.quavonex.chazhijia.ui.homeModule.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.HotNewsBeanItem;
import com.quavonex.chazhijia.ui.homeModule.contract.HotNewContract;
import com.quavonex.chazhijia.ui.homeModule.fragment.HotNewsFragment;
import com.quavonex.chazhijia.ui.homeModule.presenter.HotNewPresenter;
import com.quavonex.chazhijia.ui.mineModule.activity.NewInfo.AddExplosiveActivity;
import com.quavonex.chazhijia.ui.shopModule.adapter.PagerFragmentAdapter;
import com.quavonex.chazhijia.util.Utils;
import com.quavonex.chazhijia.widget.NoTouchViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package: com.quavonex.chazhijia.ui.homeModule.activity
 * @Description: 热爆新品
 */
public class HotNewActivity extends BaseActivity<HotNewPresenter> implements HotNewContract.View, View.OnClickListener {


    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_layout)
    NoTouchViewPager mViewPager;


    private PagerFragmentAdapter adapter;
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the page to open first; it stays 0 when no item's catid matches, so the pager then
     * starts on the first tab.
     */
    private int position; //要跳转的item位置
    /**
     * Defaults to 0 when the extra is missing, so only an item whose catid is 0 would then be
     * matched.
     */
    private int id;     //热爆新品列表id
    /**
     * Kept so the tab listener can read an item's status by tab index; it must stay index-aligned
     * with titleList and fragments.
     */
    private List<HotNewsBeanItem> mData = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras!=null){
            id = extras.getInt("id",0);
        }
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle(getString(R.string.hot_news_str));
        setCenTitleColor(R.color.white);
        tabLayout.setVisibility(View.GONE);
        mPresenter.getTab();
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_new;
    }

    @Override
    public void onTabSuccess(java.util.List<HotNewsBeanItem> mDatas) {
        // A null or empty list leaves the tab strip hidden and no pages are built.
        if (Utils.isNullOrEmpty(mDatas)){
            return;
        }
        tabLayout.setVisibility(View.VISIBLE);
        // All three lists are cleared before refilling, so a repeated callback rebuilds the tabs
        // rather than appending duplicates, and index i refers to the same category in each list.
        mData.clear();
        titleList.clear();
        fragments.clear();
        mData.addAll(mDatas);
        for (int i = 0; i < mData.size(); i++) {
            titleList.add(mData.get(i).getCatname());
            fragments.add(HotNewsFragment.newInstance(mData.get(i).getCatid()+"", mData.get(i).getCatname()));
        }


        // The loop has no break, so when several items match the id, the last match sets position;
        // e.g. catids [3, 7, 9] with id 7 give position 1.
        for (HotNewsBeanItem item : mDatas) {
            if (item.getCatid() == id) {
                position = mDatas.indexOf(item);
            }
        }


        adapter = new PagerFragmentAdapter(getSupportFragmentManager(), titleList, fragments);
        mViewPager.setAdapter(adapter);
        // Keeps every page alive off-screen; with 4 tabs the limit is 3, and with a single tab 0
        // is passed, which ViewPager raises to its minimum of 1.
        mViewPager.setOffscreenPageLimit(titleList.size() - 1);
        tabLayout.setViewPager(mViewPager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Here position is the tab index, which shadows the field. When status is false,
                // the right text view is hidden; the true branch sets its icon, colour and text.
                if (mData.get(position).getStatus()){
                    getTitlBar().getRightTextVeiw().setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.write_icon, 0, 0, 0);
                    setRightTextColor(R.color.white);
                    setBtnRight(getString(R.string.want_to_explosive_str));

                }else {
                    getTitlBar().getRightTextVeiw().setVisibility(View.GONE);
                }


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
                // Keeps the tab strip highlighting the shown page when the page changes without a
                // tab tap, such as through the setCurrentItem call below.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });
        // Runs after the adapter and both listeners are attached, so the tab strip follows this
        // initial page.
        mViewPager.setCurrentItem(position);
    }

    /**
     * The annotation and the binding class both route the title bar's right view here; it is the
     * only id handled.
     */
    @OnClick(R.id.rl_title_bar_right)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_title_bar_right:
                startActivity(AddExplosiveActivity.class);
                break;

        }
    }
}
