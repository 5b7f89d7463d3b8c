/*
 * Callbacks a listener implements to hear a script error, selection mode starting and ending, a
 * changed selection with its text and left, top and bottom values as strings, and the content
 * width as a float.
 */
package com.telrodor.app.translate.main;

public interface TextSelectionJavascriptInterfaceListener
{
	public abstract void tsjiJSError(final String msg);

	public abstract void tsjiStartSelectionMode();
	public abstract void tsjiEndSelectionMode();
	public abstract void tsjiSelectionChanged(final String selectedtext, final String left, final String top, final String bottom);

	public abstract void tsjiSetContentWidth(final float width);
}
