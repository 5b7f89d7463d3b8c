/*
 * Covers the account validation screen against the local backend server: the licence, certificate
 * and phone states it loads, the phone submit, the photo upload buttons, the offline dialogs and
 * the version introduction screen. setUp fills a complete profile for doctor1. Single tests blank
 * one field to reach the dialogs that ask for more details. Dialogs are found by message with
 * shown() and pressed with press().
 */
package com.telrodor.app.account;

import static com.telrodor.net.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.api.android.GBApp.R;
import com.telrodor.activity.HomePageActivity;
import com.telrodor.activity.Registration_updateActivity;
import com.telrodor.activity.VersionIntroductionActivity;
import com.telrodor.common.SharedPreferencesMgr;
import com.telrodor.net.BackendRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ValidationTest {
	@Rule
	public final BackendRule backend = new BackendRule();

	@Before
	public void setUp() throws Exception {
		SharedPreferencesMgr.setUserName("doctor1");
		SharedPreferencesMgr.setGBName("Dr. Li");
		SharedPreferencesMgr.setRegion("Shanghai");
		SharedPreferencesMgr.setCity("Shanghai");
		SharedPreferencesMgr.setHospitalName("City Hospital");
		SharedPreferencesMgr.setBigDepartments("Internal medicine");
		SharedPreferencesMgr.setDept("Cardiology");
		SharedPreferencesMgr.setExtension("8001");
	}

	/**
	 * Takes the next started intent and checks its target class. It fails with a null pointer when
	 * nothing was started.
	 */
	private static Intent started(android.app.Activity from, Class<?> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	/** The last shown dialog with that message (the loading dialog may come back on top of it). */
	private static AlertDialog shown(int message) {
		String text = RuntimeEnvironment.getApplication().getString(message);
		java.util.List<Dialog> all = ShadowDialog.getShownDialogs();
		for (int i = all.size() - 1; i >= 0; i--) {
			// Searching from the newest finds the wanted dialog even when a loading dialog was
			// shown after it. The "" + turns a missing message into text, so no null check is
			// needed.
			if (all.get(i) instanceof AlertDialog && text.equals("" + shadowOf((AlertDialog) all.get(i)).getMessage())) {
				return (AlertDialog) all.get(i);
			}
		}
		throw new AssertionError("no dialog: " + text);
	}

	private static void press(AlertDialog d, int which) {
		d.getButton(which).performClick();
		// Idling the main looper runs the work the click posted, such as starting the next screen.
		ShadowLooper.idleMainLooper();
	}

	private static void assertLabel(TextView label, int text, int background) {
		assertEquals(label.getContext().getString(text), label.getText().toString());
		assertEquals(background, shadowOf(label.getBackground()).getCreatedFromResId());
	}

	private static Validation openFromHub() {
		HomePageActivity home = Robolectric.setupActivity(HomePageActivity.class);
		home.findViewById(R.id.home_validation).performClick();
		// The screen is opened from the home hub's button, so the intent the hub builds is the one
		// under test.
		return Robolectric.buildActivity(Validation.class, started(home, Validation.class)).setup().get();
	}

	@Test
	public void openingShowsEachStateAndTappingShowsCommentOrRule() throws Exception {
		final Validation v = openFromHub();
		final TextView licence = (TextView) v.findViewById(R.id.check_licence_statu);
		// The labels fill in after the requests return. The wait also needs curReqTimes back at 0
		// before the other labels are read.
		waitFor(() -> v.getString(R.string.check_ok).equals(licence.getText().toString()) && v.curReqTimes == 0);
		// States map to backgrounds: check_ok to validation_2, check_false to validation_3,
		// unchecked to validation and, further on, checking to validation_1.
		assertLabel(licence, R.string.check_ok, R.drawable.validation_2);
		TextView certificate = (TextView) v.findViewById(R.id.check_certificate_statu);
		assertLabel(certificate, R.string.check_false, R.drawable.validation_3);
		assertLabel((TextView) v.findViewById(R.id.check_phone_statu), R.string.unchecked, R.drawable.validation);

		TextView description = (TextView) v.findViewById(R.id.statu_description);
		certificate.performClick();
		// Tapping a rejected state shows the server's comment, while tapping an accepted one shows
		// the general rule.
		assertEquals("Photo unreadable", description.getText().toString());
		licence.performClick();
		assertEquals(v.getString(R.string.validation_rule), description.getText().toString());
	}

	@Test
	public void phoneSubmitShowsCheckingAndWaitDialogElseOffersTheEditor() throws Exception {
		final Validation v = Robolectric.setupActivity(Validation.class);
		waitFor(() -> v.curReqTimes == 0);
		final TextView phone = (TextView) v.findViewById(R.id.check_phone_statu);
		v.findViewById(R.id.phoneBt).performClick();
		assertLabel(phone, R.string.checking, R.drawable.validation_1);
		// Once the server answers, the checked phone is stored as "Validating", the label stays at
		// checking and the wait_check dialog appears.
		waitFor(() -> "Validating".equals(SharedPreferencesMgr.getCheckedPhone()) && v.curReqTimes == 0);
		assertLabel(phone, R.string.checking, R.drawable.validation_1);
		shown(R.string.wait_check);

		// Without an extension the phone is not submitted, and the dialog's positive button opens
		// the profile editor.
		SharedPreferencesMgr.setExtension("");
		v.findViewById(R.id.phoneBt).performClick();
		press(shown(R.string.not_completed_phone), AlertDialog.BUTTON_POSITIVE);
		started(v, Registration_updateActivity.class);

		// An already valid phone gets the checkedphone dialog, whose positive button also opens
		// the editor.
		SharedPreferencesMgr.setCheckedPhone("Valid");
		v.findViewById(R.id.phoneBt).performClick();
		press(shown(R.string.checkedphone), AlertDialog.BUTTON_POSITIVE);
		started(v, Registration_updateActivity.class);
	}

	@Test
	public void uploadButtonsOpenPhotoScreenWithKindAndClose() throws Exception {
		// An account the stand-in holds no validations for: no state blocks the upload.
		SharedPreferencesMgr.setUserName("doctor2");
		Validation v = Robolectric.setupActivity(Validation.class);
		v.findViewById(R.id.medical_licenceBt).performClick();
		// The photo kind travels as the intent type, and the validation screen closes once it
		// hands over.
		assertEquals("licence", started(v, UploadPhotoActivity.class).getType());
		assertTrue(v.isFinishing());

		// A missing department brings up add_message first. Its positive button offers to add the
		// details, while the neutral one goes on to the upload.
		SharedPreferencesMgr.setDept("");
		v = Robolectric.setupActivity(Validation.class);
		v.findViewById(R.id.certificateBt).performClick();
		AlertDialog d = shown(R.string.add_message);
		assertEquals(v.getString(R.string.addInfo), d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		press(d, AlertDialog.BUTTON_NEUTRAL);
		assertEquals("certificate", started(v, UploadPhotoActivity.class).getType());
		assertTrue(v.isFinishing());
	}

	@Test
	public void offlineDialogRetriesOrCloses() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network is kept so it can be restored for the retry.
		android.net.NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		final Validation v = Robolectric.setupActivity(Validation.class);
		AlertDialog first = null;
		// The first dialog with a neutral button is the one whose Cancel closes the screen. The
		// retry dialog is a separate, later one.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (first == null && d instanceof AlertDialog && ((AlertDialog) d).getButton(AlertDialog.BUTTON_NEUTRAL) != null) {
				first = (AlertDialog) d;
			}
		}
		AlertDialog retry = shown(R.string.networknotavailable);
		assertTrue(first != retry);

		shadowOf(cm).setActiveNetworkInfo(network);
		// Back online, the retry loads the states and the screen stays open.
		press(retry, AlertDialog.BUTTON_POSITIVE);
		final TextView licence = (TextView) v.findViewById(R.id.check_licence_statu);
		waitFor(() -> v.getString(R.string.check_ok).equals(licence.getText().toString()));
		assertFalse(v.isFinishing());

		assertEquals(v.getString(R.string.cancel), first.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		press(first, AlertDialog.BUTTON_NEUTRAL);
		assertTrue(v.isFinishing());
	}

	@Test
	public void versionIntroductionShowsNormalOrProfessionalInvite() {
		HomePageActivity home = Robolectric.setupActivity(HomePageActivity.class);
		home.findViewById(R.id.home_version_introduction).performClick();
		Intent intent = started(home, VersionIntroductionActivity.class);
		VersionIntroductionActivity a = Robolectric.buildActivity(VersionIntroductionActivity.class, intent).setup().get();
		assertEquals(a.getString(R.string.normal_invite) + a.getString(R.string.difference_version),
				((TextView) a.findViewById(R.id.tv_text_limit)).getText().toString());

		// Without isPremium the text uses the normal invite, and with it set to true the
		// professional one; either is followed by difference_version.
		intent.putExtra("isPremium", true);
		a = Robolectric.buildActivity(VersionIntroductionActivity.class, intent).setup().get();
		assertEquals(a.getString(R.string.professional_invite) + a.getString(R.string.difference_version),
				((TextView) a.findViewById(R.id.tv_text_limit)).getText().toString());
	}
}
