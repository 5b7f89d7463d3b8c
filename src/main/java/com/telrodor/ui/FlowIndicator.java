package com.telrodor.ui;

/**
 * Extends ViewSwitchListener, so every indicator also receives view-switch callbacks besides
 * scroll positions.
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

	/**
	 * Set the current ViewFlow.
	 * 
	 * @param view
	 *            the ViewFlow this indicator belongs to
	 */
	void setViewFlow(ViewFlow view);

	/**
	 * The method is called when the position of the flow is changed.
	 * 
	 * @param h
	 *            The horizontal scroll position in pixels
	 * @param v
	 *            The vertical scroll position in pixels
	 * @param oldh
	 *            The previous horizontal scroll position in pixels
	 * @param oldv
	 *            The previous vertical scroll position in pixels
	 */
	void onScrolled(int h, int v, int oldh, int oldv);

}
