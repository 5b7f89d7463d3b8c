/*
 * Serves a fixed list of prebuilt views to a ViewPager, using each view as its own page key.
 */
package com.telrodor.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** One page per view, in the order given. */
public class SplashPagerAdapter extends PagerAdapter {
	private final List<View> views;

	public SplashPagerAdapter(List<View> views, Context context) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A view that already has a parent makes addView throw. The returned view is the key that
		// isViewFromObject compares by identity and destroyItem removes.
		container.addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
