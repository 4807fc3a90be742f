/*
 * Holds two CouponFragment pages, types 0 and 1, in a pager linked to a sliding tab strip. Tapping
 * a tab moves the pager, and changing the page moves the tab highlight. bindView sets the static
 * instance before it creates the fragments, so their onSuccess calls can reach setTitle and put a
 * count into the first tab's label.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Coupon;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.ui.shopModule.adapter.PagerFragmentAdapter;
import com.quavonex.chazhijia.widget.NoTouchViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_layout)
    NoTouchViewPager mViewPager;
    private PagerFragmentAdapter adapter;
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Static handle so the tab fragments can update titles; it is set in bindView and
     * cleared in onDestroy.
     */
    public static MyCouponActivity instance;
    /**
     * This overloads Activity.setTitle(CharSequence), so any call with a String argument lands
     * here. Example: count "3" gives the first tab "未使用 (3)" and resets the second tab to "已失效".
     */
    public void setTitle(String count){
        tabLayout.getTitleView(0).setText("未使用 ("+count+")");
        tabLayout.getTitleView(1).setText("已失效");
        // Tells the pager adapter to refresh after the tab labels change.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        instance = this;
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle("优惠券");
        setCenTitleColor(R.color.white);
        //设置tab标题
        titleList.add("未使用");
        titleList.add("已失效");

        //fragment填充
        fragments.add(CouponFragment.newInstance(0));
        fragments.add(CouponFragment.newInstance(1));
        adapter = new PagerFragmentAdapter(getSupportFragmentManager(), titleList, fragments);
        mViewPager.setAdapter(adapter);
        // With two titles the limit is 1, so both coupon pages stay created while the user
        // switches between them.
        mViewPager.setOffscreenPageLimit(titleList.size() - 1);
        tabLayout.setViewPager(mViewPager);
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
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void onDestroy() {
        // The check stops an older activity, destroyed after a newer one opened, from clearing the
        // newer activity's handle.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
