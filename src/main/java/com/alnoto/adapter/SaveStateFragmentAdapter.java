/*
 * Same contract as CommonFragmentAdapter: fragments and titles are parallel lists stored as
 * passed, and the count follows the fragments. Unlike that adapter, FragmentStatePagerAdapter
 * destroys fragments far from the current page and restores them from saved state, which keeps
 * memory bounded when there are many tabs.
 */
package com.alnoto.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Like CommonFragmentAdapter, but pages out of reach are destroyed with their state saved (used for
 * the nine backlog tabs).
 */
public class SaveStateFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;
    private List<String> mTitles;

    public SaveStateFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
