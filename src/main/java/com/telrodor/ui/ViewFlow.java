/*
 * A bare View subclass that only passes on its constructor arguments; ViewSwitchListener declares
 * no methods.
 */
package com.telrodor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The flow of views that a FlowIndicator follows. */
public class ViewFlow extends View {
	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Told when the flow switches to another view. */
	public interface ViewSwitchListener {
	}
}
