/*
 * Feeds a ViewPager the caller's fragments and tab titles, matched by index; the page count comes
 * from the fragment list, so the title list needs at least as many entries or getPageTitle throws
 * for the extra positions.
 */
package com.selravia.outman.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 此类的作用是使ViewPager和Fragment能够联动
 */

public class FragmentTabAdapter extends FragmentStatePagerAdapter {
    /**
     * Both lists are kept by reference, so changes the caller makes to them show on the next
     * adapter query.
     */
    private List<Fragment> fragments; // 每个Fragment对应一个Tab
    private List<String> titles;

    /**
     * 构造函数
     *
     * @param fm        FragmentManager 对象
     * @param fragments 每个Fragment对应一个Tab
     * @param titles    Tab标题
     */
    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
