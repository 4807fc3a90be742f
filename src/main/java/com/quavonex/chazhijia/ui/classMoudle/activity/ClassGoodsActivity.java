/*
 * Shows the goods of one category as a row of tabs over a pager, with one tab per secondary
 * category. getBundleExtras reads the screen title and the classId. bindView styles the title bar
 * and asks the presenter for that category's brand data. onSuccess then turns each secondary entry
 * into a tab title and a ClassGoodsFragment keyed by its id. It wires the tab strip and the pager
 * to each other and opens on the tab whose id equals classId.
 */
package com.quavonex.chazhijia.ui.classMoudle.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.ClassBrandBean;
import com.quavonex.chazhijia.bean.ClassGoodsList;
import com.quavonex.chazhijia.ui.classMoudle.contract.ClassGoodsContract;
import com.quavonex.chazhijia.ui.classMoudle.fragment.ClassGoodsFragment;
import com.quavonex.chazhijia.ui.classMoudle.presenter.ClassGoodsPresenter;
import com.quavonex.chazhijia.ui.shopModule.adapter.PagerFragmentAdapter;
import com.quavonex.chazhijia.util.Utils;
import com.quavonex.chazhijia.widget.NoTouchViewPager;

import java.util.ArrayList;
import java.util.List;

public class ClassGoodsActivity extends BaseActivity<ClassGoodsPresenter>
        implements ClassGoodsContract.View {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_layout)
    NoTouchViewPager mViewPager;



    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private String mTitle;
    private String classId;

    private PagerFragmentAdapter adapter;
    /**
     * Index of the secondary entry whose id matches classId; if none matches it keeps its old
     * value, 0 at first, so the first tab opens.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_goods;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With no extras, mTitle and classId stay null, so the title is null and no tab id can
        // equal classId.
        if (extras != null) {
            mTitle = extras.getString("mTitle");
            classId = extras.getString("classId");
        }
    }


    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle(mTitle);
        setCenTitleColor(R.color.white);

        // The tabs are built only when the presenter answers through onSuccess.
        mPresenter.getClassBrand(classId);
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void closeLoadMore(boolean b) {

    }

    @Override
    public void closeRefresh(boolean b) {

    }

    @Override
    public void onSuccess(ClassBrandBean classBrandBean) {
        // A null response leaves the pager and tabs as they were.
        if (classBrandBean == null) {
            return;
        }
        titleList.clear();
        List<ClassBrandBean.Secondary> secondary = new ArrayList<>();
        secondary.clear();
        // A null or empty secondary list yields no titles and no new fragments.
        if (!Utils.isNullOrEmpty(classBrandBean.getSecondary())) {
            secondary.addAll(classBrandBean.getSecondary());
        }
        for (ClassBrandBean.Secondary brand : secondary) {
            titleList.add(brand.getName());
            fragments.add(ClassGoodsFragment.newInstance(brand.getId()));
            // Example: classId "7" with secondary ids "3","7","9" sets position to 1, because
            // indexOf returns the first equal entry.
            if (brand.getId().equals(classId)) {
                position = secondary.indexOf(brand);
            }
        }

        adapter = new PagerFragmentAdapter(getSupportFragmentManager(), titleList, fragments);
        mViewPager.setAdapter(adapter);
        // Keeps every other page alive so switching tabs does not recreate fragments; 4 tabs gives
        // a limit of 3.
        mViewPager.setOffscreenPageLimit(titleList.size() - 1);
        tabLayout.setViewPager(mViewPager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position1) {
            }

            @Override
            public void onTabReselect(int position1) {

            }
        });
        // Keeps the highlighted tab in step when the page changes from the pager side.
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

        // Selects the starting page in both the pager and the tab strip, so both show the matching
        // tab from the start.
        mViewPager.setCurrentItem(position);
        tabLayout.setCurrentTab(position);
    }

    @Override
    public void onGoodsSuccess(List<ClassGoodsList> list) {

    }
}
