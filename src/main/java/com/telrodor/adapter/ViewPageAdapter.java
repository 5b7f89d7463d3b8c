/*
 * Same paging as SplashPagerAdapter, for callers that have no Context.
 */
package com.telrodor.adapter;

import android.view.View;

import java.util.List;

/** The news list's tab pages: one page per view, in order. */
public class ViewPageAdapter extends SplashPagerAdapter {
	public ViewPageAdapter(List<View> views) {
		super(views, null);
	}
}
