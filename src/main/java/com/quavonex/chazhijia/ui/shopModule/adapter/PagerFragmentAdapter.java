/*
 * Feeds a ViewPager from two parallel lists: fragments by position and their titles at the same
 * index.
 */
package com.quavonex.chazhijia.ui.shopModule.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with their tab titles.
 */
public class PagerFragmentAdapter extends FragmentPagerAdapter {

    private final List<String> titles;
    private final List<Fragment> fragments;

    /**
     * The lists are kept, not copied; getCount uses fragments only, so titles needs at least as
     * many entries.
     */
    public PagerFragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
