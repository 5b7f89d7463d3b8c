/*
 * Copies the fields of a DialogAbstract into an AlertDialog.Builder, shows the dialog at once and
 * returns it.
 */
package com.telrodor.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/** Builds and shows message dialogs. */
public class DialogUtil {

	/** What a dialog shows: its title, message and button. */
	public static class DialogAbstract {
		public Context context;
		public String title;
		public String message;
		public String neutralButtonText;
		public DialogInterface.OnClickListener neutralButtonClickListener;
	}

	/** Shows a dialog with the title, the message and one neutral button, and returns it. */
	public static Dialog showNeutralDialog(DialogAbstract d) {
		// context must be able to show a window, such as an Activity. With a null listener, a
		// click on the button still closes the dialog.
		return new AlertDialog.Builder(d.context).setTitle(d.title).setMessage(d.message)
				.setNeutralButton(d.neutralButtonText, d.neutralButtonClickListener).show();
	}
}
