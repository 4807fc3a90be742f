/*
 * Shows the user's favourites as two tabs, goods and stores, in a tab strip linked to a pager,
 * with a title-bar button that turns edit mode on or off for the tab on screen. Each tab has its
 * own edit flag, so switching tabs brings back that tab's button label. The fragments reach this
 * activity through the static instance to write their item counts into the tab titles. Finishing
 * posts a RefreshEvent with code 3 on RxBus.
 */
package com.quavonex.chazhijia.ui.mineModule.activity.Collect;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.constants.RefreshEvent;
import com.quavonex.chazhijia.ui.shopModule.adapter.PagerFragmentAdapter;
import com.quavonex.chazhijia.widget.NoTouchViewPager;
import com.luck.picture.lib.rxbus2.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class CollectActivity extends BaseActivity {

    /**
     * Set in bindView and cleared in onDestroy only while it still points at this activity, so
     * destroying an older instance does not wipe a newer one.
     */
    public static CollectActivity instance;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_layout)
    NoTouchViewPager mViewPager;

    private PagerFragmentAdapter adapter;
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Edit flags for the goods tab (index 0) and the store tab (index 1), kept apart so each tab
     * keeps its own state.
     */
    boolean isGEdit = false;
    boolean isSEdit = false;

    /**
     * Index of the tab last chosen in the tab strip; the title-bar button uses it to pick which
     * fragment to toggle.
     */
    private int pos = 0;

    @Override
    public void finish() {
        // Posted before the activity finishes, so RxBus listeners receive event code 3 with a null
        // payload.
        RxBus.getDefault().post(new RefreshEvent<>(3, null));
        super.finish();
    }

    /**
     * Rewrites both tab labels with the counts given, e.g. "12" and "3" give 商品(12) and 店铺(3);
     * tabs 0 and 1 exist only after bindView has attached the pager to the tab strip.
     */
    public void setTitle(String goods,String store){
        tabLayout.getTitleView(0).setText("商品("+goods+")");
        tabLayout.getTitleView(1).setText("店铺("+store+")");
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
        setCenTitle("我的收藏");
        setCenTitleColor(R.color.white);
        setBtnRightColor(R.color.white);
        // Each click flips the current tab's flag, swaps the label between 完成 and 管理, and passes
        // the new state to the fragment; the casts rely on index 0 holding the goods fragment and
        // index 1 the store fragment.
        setBtnRight("管理", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pos == 0) {
                    isGEdit = !isGEdit;
                    setBtnRight(isGEdit ? "完成" : "管理");
                    ((CollectGoodsFragment) fragments.get(pos)).showFlag(isGEdit);
                } else {
                    isSEdit = !isSEdit;
                    setBtnRight(isSEdit ? "完成" : "管理");
                    ((CollectStoreFragment) fragments.get(pos)).showFlag(isSEdit);
                }
            }
        });
        // Titles and fragments are added in the same order because the adapter pairs them by
        // index.
        titleList.add("商品");
        titleList.add("店铺");
        fragments.add(CollectGoodsFragment.newInstance());
        fragments.add(CollectStoreFragment.newInstance());
        adapter = new PagerFragmentAdapter(getSupportFragmentManager(), titleList, fragments);
        mViewPager.setAdapter(adapter);
        // Size minus one is 1 here, so both pages stay alive and the button can reach either
        // fragment without it being recreated.
        mViewPager.setOffscreenPageLimit(titleList.size() - 1);
        tabLayout.setViewPager(mViewPager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                // pos changes only on tab-strip selection, not in onPageSelected below.
                pos = position;
                if (pos == 0) {
                    setBtnRight(isGEdit ? "完成" : "管理");
                } else {
                    setBtnRight(isSEdit ? "完成" : "管理");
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
                // Keeps the highlighted tab in step when the page changes through the pager.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void createPresenter() {

    }
}
