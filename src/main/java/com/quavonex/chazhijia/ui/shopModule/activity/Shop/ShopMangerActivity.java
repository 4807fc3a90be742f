/*
 * Shop management screen that shows three ShopMangerListFragment pages for list states 0, 1 and 2
 * in a NoTouchViewPager kept in step with a CommonTabLayout. The page it opens on comes from the
 * "tag" extra. The search text is written to AppConfig.mShopEditKeyWord, and fragments are told to
 * search when the Enter key is released or a tab is selected. The title-bar button opens
 * AddShopActivity for a new item, and the search row focuses the field and raises the keyboard.
 */
package com.quavonex.chazhijia.ui.shopModule.activity.Shop;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.constants.AppConfig;
import com.quavonex.chazhijia.ui.shopModule.adapter.PagerFragmentAdapter;
import com.quavonex.chazhijia.ui.shopModule.bean.TabEntity;
import com.quavonex.chazhijia.ui.shopModule.fragment.ShopMangerListFragment;
import com.quavonex.chazhijia.util.StringUtil;
import com.quavonex.chazhijia.widget.NoTouchViewPager;

import java.util.ArrayList;

public class ShopMangerActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ed_shop_manger_search)
    EditText edSearch;

    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.mViewPager)
    NoTouchViewPager mViewPager;
    private ArrayList<String> mTitles;
    private ArrayList<Fragment> fragments;
    private ShopMangerListFragment shopMangerListFragment1;
    private ShopMangerListFragment shopMangerListFragment2;
    private ShopMangerListFragment shopMangerListFragment3;

    /**
     * Page index, expected to be 0 to 2, that is passed to setCurrentItem at the end of bindView.
     * It defaults to the first tab.
     */
    private int mTag = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            mTag = extras.getInt("tag", 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_manger;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle(getString(R.string.shop_manger_str));
        setCenTitleColor(R.color.white);
        setRightVisibility(true);
        setRightTextColor(R.color.white);
        setBtnRight(getString(R.string.add_shop_str));
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                // A null event returns false so the default editor action runs. Enter's
                // ACTION_DOWN is consumed without searching, so each press searches once, on
                // ACTION_UP.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {

                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;

                    }
                    String str = StringUtil.isFullDef(edSearch.getText().toString(), "");
                    toSearch(str);
                    return true;
                }
                return false;

            }
        });


        mTitles = new ArrayList<>();
        mTitles.add(getString(R.string.shop_manger_list_state_0_str));
        mTitles.add(getString(R.string.shop_manger_list_state_1_str));
        mTitles.add(getString(R.string.shop_manger_list_state_2_str));
        fragments = new ArrayList<>();
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();


        // Tabs and fragments are added in the same order because tab positions and pager positions
        // are used as one index in both listeners.
        tabEntities.add(new TabEntity(mTitles.get(0)));
        shopMangerListFragment1 = (ShopMangerListFragment) ShopMangerListFragment.newInstance(0);
        shopMangerListFragment2 = (ShopMangerListFragment) ShopMangerListFragment.newInstance(1);
        shopMangerListFragment3 = (ShopMangerListFragment) ShopMangerListFragment.newInstance(2);
        fragments.add(shopMangerListFragment1);

        tabEntities.add(new TabEntity(mTitles.get(1)));
        fragments.add(shopMangerListFragment2);

        tabEntities.add(new TabEntity(mTitles.get(2)));
        fragments.add(shopMangerListFragment3);
        PagerFragmentAdapter mPagerFragmentAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), mTitles, fragments);
        mViewPager.setAdapter(mPagerFragmentAdapter);
        // A limit of 3 is at least the page count minus one, so all three fragments stay alive
        // while switching and toSearch can reach each of them.
        mViewPager.setOffscreenPageLimit(3);


        tabLayout.setTabData(tabEntities);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab moves the pager, drops focus from the field and reruns the
                // search, so the new page reflects the current keyword.
                mViewPager.setCurrentItem(position);
                edSearch.clearFocus();
                String str = StringUtil.isFullDef(edSearch.getText().toString(), "");
                toSearch(str);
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
                // Keeps the tab strip in line when the pager changes page by code, for example the
                // initial setCurrentItem(mTag).
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This runs after both listeners are attached, so a nonzero tag also moves the tab
        // highlight through onPageSelected.
        mViewPager.setCurrentItem(mTag);
    }

    private void toSearch(String str) {
        // The fragments' toSearch takes no argument, so the keyword reaches them only through this
        // shared field, which must be set before they are called.
        AppConfig.mShopEditKeyWord = str;
        // Each fragment is checked separately, so any number of them, including none, may run a
        // search for one keyword.
        if (shopMangerListFragment1.isMenuVisible()) {
            shopMangerListFragment1.toSearch();
        }
        if (shopMangerListFragment2.isMenuVisible()) {
            shopMangerListFragment2.toSearch();
        }
        if (shopMangerListFragment3.isMenuVisible()) {
            shopMangerListFragment3.toSearch();
        }

    }

    @OnClick({R.id.lin_shop_manger_search, R.id.rl_title_bar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_bar_right:
                // An isEdit of false and an empty goodsId open AddShopActivity for adding a new
                // item rather than editing one.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit", false);
                bundle.putString("goodsId", "");
                startActivity(AddShopActivity.class, bundle);
                break;
            case R.id.lin_shop_manger_search:
                // The field is made focusable first because requestFocus does not take effect on a
                // view that cannot take focus.
                edSearch.setFocusable(true);
                edSearch.setFocusableInTouchMode(true);
                edSearch.requestFocus();
                showInput(edSearch);
                break;
        }
    }

    // 显示键盘
    public void showInput(final EditText et) {
        // Requesting focus here as well lets this method be called on its own. SHOW_IMPLICIT asks
        // for the keyboard without forcing it.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }


}
