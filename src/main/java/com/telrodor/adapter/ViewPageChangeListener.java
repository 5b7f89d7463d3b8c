/*
 * Bridges ViewPager page changes to a screen that implements IPageChange, forwarding only the
 * settled page.
 */
package com.telrodor.adapter;

import android.support.v4.view.ViewPager;

/** Tells the screen which page the pager settled on. */
public class ViewPageChangeListener implements ViewPager.OnPageChangeListener {
	public interface IPageChange {
		void setCurrentPoint(int index);
	}

	private final IPageChange pageChange;

	public ViewPageChangeListener(IPageChange pageChange) {
		this.pageChange = pageChange;
	}

	@Override
	public void onPageSelected(int position) {
		// position is the 0-based page index; scroll and state callbacks below are ignored.
		pageChange.setCurrentPoint(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
