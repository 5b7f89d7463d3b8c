/*
 * Builds equal-width text tabs in a horizontal row and keeps one highlighted. setTabCount must run
 * before setText or changeUI, since both work on the child views it creates. Tapping a tab only
 * reports its index; the caller decides whether to call changeUI.
 */
package com.telrodor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.api.android.GBApp.R;

/** A strip of tabs: tapping one reports its index; the selected tab is highlighted. */
public class NavigateView extends LinearLayout {
	public interface OnChangeListener {
		void onChange(int type);
	}

	private OnChangeListener listener;

	public NavigateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setOnChangeListener(OnChangeListener listener) {
		this.listener = listener;
	}

	/** Builds count empty tabs and highlights the selected one. */
	public void setTabCount(int count, int selected) {
		removeAllViews();
		for (int i = 0; i < count; i++) {
			// Copied to a final local so each click handler reports its own tab's index.
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(0, 16, 0, 16);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Taps made before a listener is set are ignored.
					if (listener != null) {
						listener.onChange(index);
					}
				}
			});
			// Width 0 with weight 1 shares the strip equally, so three tabs each get a third.
			addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		changeUI(selected);
	}

	/**
	 * index must be below the tab count that setTabCount built.
	 */
	public void setText(int index, String label) {
		((TextView) getChildAt(index)).setText(label);
	}

	/** Highlights tab index: white on dark green, the others grey on white. */
	public void changeUI(int index) {
		for (int i = 0; i < getChildCount(); i++) {
			TextView tab = (TextView) getChildAt(i);
			tab.setSelected(i == index);
			tab.setBackgroundColor(i == index ? getResources().getColor(R.color.darkgreen) : 0xFFFFFFFF);
			tab.setTextColor(i == index ? 0xFFFFFFFF : getResources().getColor(R.color.gray));
		}
	}
}
