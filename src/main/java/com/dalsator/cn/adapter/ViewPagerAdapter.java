/*
 * Serves pages from a list of Fragments that the caller supplies, one page per element.
 */
package com.dalsator.cn.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页底部各标签对应的 Fragment 页面
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is kept by reference, so getCount and getItem follow any later changes the
        // caller makes to it.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // position must lie between 0 and size minus 1, and the call returns the same Fragment
        // instance each time.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
