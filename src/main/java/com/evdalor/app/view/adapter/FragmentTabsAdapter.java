/*
 * Supplies tab pages from a list of fragments and titles; as a FragmentPagerAdapter it keeps each
 * created fragment in the manager instead of discarding it when off screen.
 */
package com.evdalor.app.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentTabsAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    public FragmentTabsAdapter(FragmentManager fm,
                               ArrayList<String> titles, ArrayList<Fragment> fragments) {
        super(fm);
        // Keeps the caller's lists, not copies, so changes to them show up in later getItem and
        // getCount calls.
        this.titles = titles;
        this.fragments = fragments;
    }

    public FragmentTabsAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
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
