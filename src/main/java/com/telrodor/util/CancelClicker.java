/*
 * Any button press cancels the dialog the button belongs to; which button was pressed makes no
 * difference.
 */
package com.telrodor.util;

import android.app.Activity;
import android.content.DialogInterface;

/** A dialog button of the given screen that just closes the dialog. */
public class CancelClicker implements DialogInterface.OnClickListener {

	public CancelClicker(Activity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
