/*
 * Stand-in for FlipViewController of the page-flip library com.aphidmobile.flip, which no Maven
 * repository serves. A plain paging view: it shows one adapter page at a time, refreshPage redraws
 * the shown page without asking the adapter again, and a horizontal swipe turns the page (right to
 * left: next, left to right: previous). Vertical drags are left to the page.
 */
package com.aphidmobile.flip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class FlipViewController extends FrameLayout {
	/** Told the position of each page shown. */
	public interface OnPageShownListener {
		void onPageShown(int position);
	}

	private Adapter adapter;
	private View page;
	private int selected;
	private OnPageShownListener listener;
	private final int slop;
	private float downX;
	private float downY;

	public FlipViewController(Context context) {
		this(context, null);
	}

	public FlipViewController(Context context, AttributeSet attrs) {
		super(context, attrs);
		slop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnPageShownListener(OnPageShownListener listener) {
		this.listener = listener;
	}

	/** Shows the adapter's page at the selected position (0 unless setSelection came first). */
	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		removeAllViews();
		page = null;
		setSelection(selected);
	}

	/** Selects the page at position (kept within the adapter's pages) and shows it, reusing the page view. */
	public void setSelection(int position) {
		selected = position;
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		selected = Math.max(0, Math.min(position, adapter.getCount() - 1));
		View view = adapter.getView(selected, page, this);
		if (view != page) {
			removeAllViews();
			addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			page = view;
		}
		if (listener != null) {
			listener.onPageShown(selected);
		}
	}

	public int getSelectedItemPosition() {
		return selected;
	}

	public View getSelectedView() {
		return page;
	}

	/** Redraws the page at position if it is the one shown; other pages are drawn when shown. */
	public void refreshPage(int position) {
		if (page != null && position == selected) {
			page.invalidate();
		}
	}

	private boolean isHorizontalSwipe(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - downX);
		return dx > slop && dx > Math.abs(ev.getY() - downY);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			return false;
		}
		return ev.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			return true;
		case MotionEvent.ACTION_UP:
			if (isHorizontalSwipe(ev) && adapter != null) {
				int next = selected + (ev.getX() < downX ? 1 : -1);
				if (next >= 0 && next < adapter.getCount()) {
					setSelection(next);
				}
			}
			return true;
		default:
			return true;
		}
	}
}
