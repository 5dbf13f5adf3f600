/*
 * Supplies a list of fragments as pager pages, where page i is fragments.get(i). The list is held
 * by reference, so the page count follows its current size.
 */
package com.ixrinia.yjb.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * viewPager适配器
 */

public class ApplyViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public ApplyViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
