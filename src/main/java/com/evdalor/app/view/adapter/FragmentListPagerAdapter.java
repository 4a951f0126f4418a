/*
 * Feeds a pager from a fixed list of fragments with matching titles; as a
 * FragmentStatePagerAdapter it may destroy off-screen fragments and keep only their saved state.
 */
package com.evdalor.app.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {

	private List<Fragment> fragments = new ArrayList<>();
	private List<String> titles = new ArrayList<>();

	/**
	 * Copies both lists, so later edits to the caller's lists do not change the pages; titles
	 * needs at least as many entries as fragments for getPageTitle to find one.
	 */
	public FragmentListPagerAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments, List<String> titles) {
		super(fragmentManager);
		this.fragments.addAll(fragments);
		this.titles.addAll(titles);
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}
}
