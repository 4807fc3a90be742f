/*
 * Shows supply entries split into one tab per category that the presenter returns. newInstance
 * stores the flag and "my" switch in the arguments, and getBundleExtras reads them back. initView
 * asks the presenter for the category list. The presenter answers through getTypeListSuccess,
 * which builds one titled SupplyStateFragment page per category and links the tab strip and the
 * pager in both directions. A null or empty list hides both and shows the no-content layout
 * instead.
 */
package com.quavonex.chazhijia.ui.mineModule.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseFragment;
import com.quavonex.chazhijia.bean.TypeListBeanItem;
import com.quavonex.chazhijia.ui.mineModule.contract.SupplyContract;
import com.quavonex.chazhijia.ui.mineModule.presenter.SupplyPresenter;
import com.quavonex.chazhijia.ui.shopModule.adapter.PagerFragmentAdapter;
import com.quavonex.chazhijia.ui.shopModule.bean.TabEntity;
import com.quavonex.chazhijia.widget.NoTouchViewPager;

import java.util.ArrayList;
import java.util.List;

public class SupplyFragment extends BaseFragment<SupplyPresenter> implements SupplyContract.View {
    /**
     * Read from the "flag" argument and sent with the category request; defaults to 0 when absent.
     */
    private int flag;
    @BindView(R.id.tab_supply)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_supply)
    NoTouchViewPager mViewPager;
    @BindView(R.id.lin_no_content)
    LinearLayout linNoContent;
    /**
     * Passed unchanged to every child page.
     */
    private boolean mIsMy = false;

    private ArrayList<Fragment> fragments;
    private ArrayList<String> mTitles;

    /**
     * The count parameter is stored under "flag", and these keys must match the ones
     * getBundleExtras reads.
     */
    public static Fragment newInstance(int count, boolean mIsMy) {
        Fragment fragment = new SupplyFragment();
        Bundle bundle = new Bundle();

        bundle.putInt("flag", count);
        bundle.putBoolean("isMy", mIsMy);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void createPresenter() {
        // Registers this fragment with the presenter so its results reach getTypeListSuccess;
        // mPresenter must already exist at this point.
        mPresenter.setView(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        flag = extras.getInt("flag", 0);
        mIsMy = extras.getBoolean("isMy", false);
    }

    @Override
    protected void initView() {
        // Only starts the request; the tabs are built later, in the callback.
        mPresenter.getTypeList(flag);
    }

    @Override
    public void getTypeListSuccess(List<TypeListBeanItem> mList, int flag) {
        int tabCount = 0;
        if (mList != null && mList.size() > 0) {
            ArrayList<TabEntity> mTabEntityList = new ArrayList<>();
            fragments = new ArrayList<>();
            mTitles = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                mTitles.add(mList.get(i).getName());
                mTabEntityList.add(new TabEntity(mTitles.get(i)));
                // Each page gets the id of the item at the same index, so tab i, title i and page
                // i match.
                fragments.add(SupplyStateFragment.newInstance(flag, mList.get(i).getId(), mIsMy));
            }
            // Uses the child manager because the pages are nested inside this fragment.
            PagerFragmentAdapter adapter = new PagerFragmentAdapter(getChildFragmentManager(), mTitles, fragments);

            mViewPager.setAdapter(adapter);

            tabCount = mTitles.size();
            // A limit equal to the tab count keeps every page alive; with 4 tabs, all pages within
            // 4 positions stay loaded.
            mViewPager.setOffscreenPageLimit(tabCount);
            tabLayout.setViewPager(mViewPager);

            // The tab listener moves the pager, and the page listener below moves the tab
            // indicator, so the two stay in step.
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
        } else {
            // Covers both null and zero items.
            linNoContent.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supply;
    }
}
