/*
 * Builds a tabbed goods list for one column. The presenter loads the top-level categories, and
 * onTabSuccess turns them into an "all" page followed by one page per category. Each page is a
 * PushGoodsFragment given the category id together with the column id and type id from the extras.
 * The title bar shows the passed title, and the tab strip is attached only after the pager has its
 * adapter.
 */
package com.quavonex.chazhijia.ui.homeModule.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.quavonex.chazhijia.R;
import com.quavonex.chazhijia.base.BaseActivity;
import com.quavonex.chazhijia.bean.ClassBean;
import com.quavonex.chazhijia.bean.GoodsBean;
import com.quavonex.chazhijia.ui.homeModule.contract.PushGoodsContract;
import com.quavonex.chazhijia.ui.homeModule.fragment.PushGoodsFragment;
import com.quavonex.chazhijia.ui.homeModule.presenter.PushGoodsPresenter;
import com.quavonex.chazhijia.ui.shopModule.adapter.PagerFragmentAdapter;
import com.quavonex.chazhijia.widget.NoTouchViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A promoted or activity goods column (extras mTitle, col_id, typeId): one tab for the whole
 * column, then one per top-level category, each a PushGoodsFragment.
 */
public class PushGoodsActivity extends BaseActivity<PushGoodsPresenter> implements PushGoodsContract.View {

    private String mTitle, colId, typeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_goods;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mTitle = extras.getString("mTitle", "");
        colId = extras.getString("col_id", "");
        // typeId falls back to "1" when the extra is absent, while colId and mTitle fall back to
        // empty.
        typeId = extras.getString("typeId", "1");
    }

    @Override
    protected void createPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void bindView() {
        setTitleBgColor(R.color.color_mine_bg1);
        setCenTitle(mTitle);
        setCenTitleColor(R.color.white);
        // The tabs come only from this request, so no page exists until onTabSuccess runs.
        mPresenter.getPrimary("1");
    }

    @Override
    public void onTabSuccess(List<ClassBean> data) {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add(getString(R.string.home_all_str));
        // This page is added before the loop, so the page list is never empty, even when data is
        // null.
        fragments.add(PushGoodsFragment.newInstance("", colId, typeId));
        if (data != null) {
            for (ClassBean c : data) {
                titles.add(c.getName());
                fragments.add(PushGoodsFragment.newInstance(c.getId(), colId, typeId));
            }
        }
        NoTouchViewPager pager = findViewById(R.id.vp_layout);
        pager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), titles, fragments));
        // Keeps every page alive once created: with 3 categories there are 4 pages and a limit of
        // 3, so all the others stay attached around whichever page is shown.
        pager.setOffscreenPageLimit(fragments.size() - 1);
        ((SlidingTabLayout) findViewById(R.id.tab_layout)).setViewPager(pager);
    }

    @Override
    public void onSuccess(List<GoodsBean> data) {
    }
}
