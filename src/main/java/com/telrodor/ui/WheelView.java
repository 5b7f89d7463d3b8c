/*
 * A bare View subclass that adds nothing beyond passing on the context and attributes.
 */
package com.telrodor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The picker wheel that the wheel listeners are told about. */
public class WheelView extends View {
	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
