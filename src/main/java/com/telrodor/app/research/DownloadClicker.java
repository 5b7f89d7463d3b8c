package com.telrodor.app.research;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.api.android.GBApp.R;
import com.telrodor.util.CancelClicker;
import com.telrodor.util.DialogUtil;

/**
 * Makes a button show a message dialog when it is clicked.
 */
public class DownloadClicker {
	
	/**
	 * Sets the button color and makes a click on it display a dialog.
	 * 
	 * @param activity: current context.
	 * @param message: message to be displayed.
	 * @param title: title of this dialog.
	 */
	public static void setButtonClickAction(Button downloadBtn, int downloadBtnColor, final Context activity, final String message, final String title){
		downloadBtn.setBackgroundColor(downloadBtnColor);
    	downloadBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The dialog is built anew on every click, using the message and title captured
				// when the listener was set.
				DownloadClicker.createClickedDialog(activity, message, title);
				
			}
		});
	}
	
	/**
	 * Creating dialog when button is clicked.
	 * 
	 * @param activity: current context.
	 * @param message: message to be displayed.
	 * @param title: title of this dialog.
	 * @return the shown Dialog instance.
	 */
	public static Dialog createClickedDialog(Context activity, String message, String title) {
		DialogUtil.DialogAbstract dialogAbs = new DialogUtil.DialogAbstract();
		dialogAbs.context = activity;
		dialogAbs.message = message;
		dialogAbs.neutralButtonText = activity.getString(R.string.ok);
		dialogAbs.title = title;
		// The context must be an Activity, or this cast throws when the button is clicked.
		dialogAbs.neutralButtonClickListener = new CancelClicker((Activity) activity);
		return DialogUtil.showNeutralDialog(dialogAbs);
	}
}
