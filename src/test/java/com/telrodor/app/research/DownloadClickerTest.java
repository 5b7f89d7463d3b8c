/*
 * Checks that DownloadClicker gives a button the requested background colour and makes a click
 * show a dialog. The dialog's title is the last argument and its message the fourth. Its neutral
 * OK button closes it; the looper idle lets the dismissal finish before isShowing is checked.
 */
package com.telrodor.app.research;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.Button;

import com.telrodor.activity.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DownloadClickerTest {

	@Test
	public void downloadButtonShowsItsMessageUntilOk() {
		HomePageActivity home = Robolectric.setupActivity(HomePageActivity.class);
		Button button = new Button(home);
		DownloadClicker.setButtonClickAction(button, Color.BLUE, home, "Download on Wi-Fi", "Download");
		assertEquals(Color.BLUE, ((ColorDrawable) button.getBackground()).getColor());

		button.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Download", shadowOf(dialog).getTitle().toString());
		assertEquals("Download on Wi-Fi", shadowOf(dialog).getMessage().toString());
		Button ok = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
		assertEquals("OK", ok.getText().toString());
		ok.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}
