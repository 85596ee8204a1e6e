/*
 * Checks MainActivity's wiring: what happens on creation, that each sign button opens
 * HoroscopeActivity with the matching sign, that settings opens the preferences screen, and that
 * SHOW_DIALOG brings the welcome hint.
 */
package com.ralvovia.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.ads.AdView;
import com.ralvovia.horoscope.horoscope.HoroscopeActivity;
import com.ralvovia.horoscope.preferences.HoroscopePreferencesActivity;
import com.ralvovia.horoscope.push.HoroscopePushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Must list the ids in HoroscopeSign order, like MainActivity's own array, because index i is
	 * checked against values()[i].
	 */
	private static final int[] BUTTONS = { R.id.btnAries, R.id.btnTaurus, R.id.btnGemini, R.id.btnCancer,
			R.id.btnLeo, R.id.btnVirgo, R.id.btnLibra, R.id.btnScorpio, R.id.btnSagittarius,
			R.id.btnCapricorn, R.id.btnAquarius, R.id.btnPisces };

	@Test
	public void eachSignButtonOpensItsReadingAndSettingsOpenTheSettings() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Without SHOW_DIALOG no dialog appears, yet the push service is started and the banner
		// sits as the first child of the add container.
		assertNull(ShadowAlertDialog.getLatestDialog());
		assertEquals(HoroscopePushService.class.getName(),
				shadowOf(activity).getNextStartedService().getComponent().getClassName());
		assertEquals(AdView.class, ((ViewGroup) activity.findViewById(R.id.add)).getChildAt(0).getClass());

		for (int i = 0; i < BUTTONS.length; i++) {
			TextView button = (TextView) activity.findViewById(BUTTONS[i]);
			// The click handlers start activities synchronously, so the next started intent is
			// read at once without idling.
			button.performClick();
			Intent next = shadowOf(activity).getNextStartedActivity();
			assertEquals(HoroscopeActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(HoroscopeSign.values()[i].name(), next.getStringExtra("SIGN"));
			// The label check also ties button i to sign i, so a swapped id in either array fails
			// here.
			assertEquals(HoroscopeSign.values()[i].name(), button.getText().toString());
		}

		activity.findViewById(R.id.btnSettings).performClick();
		assertEquals(HoroscopePreferencesActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void showDialogTellsWhereNotificationsAreTurnedOn() {
		Intent intent = new Intent().putExtra("SHOW_DIALOG", true);
		// SHOW_DIALOG true makes onCreate show the notifications hint.
		Robolectric.buildActivity(MainActivity.class, intent).setup();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialog_notifications_welcome_text),
				shadowOf(dialog).getMessage().toString());
	}
}
