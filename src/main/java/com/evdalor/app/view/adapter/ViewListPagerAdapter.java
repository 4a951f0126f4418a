/*
 * Pages through a fixed list of ready-made views: each page adds the list's view to the container
 * and uses that same view as its key.
 */
package com.evdalor.app.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewListPagerAdapter<T extends View> extends PagerAdapter {

	private List<T> views;
	private boolean infiniteLoop;

	public ViewListPagerAdapter(List<T> views) {
		this.views = views;
		// Nothing else assigns this, so getCount returns views.size().
		this.infiniteLoop = false;
	}

	@Override
	public int getCount() {
		return infiniteLoop ? Integer.MAX_VALUE : views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// An identity check is enough because instantiateItem returns the view itself.
		return (object == view);
	}
}
