/*
 * Robolectric tests that drive the settings list and the push sign picker the way taps would, then
 * check what lands in the default SharedPreferences and which intents, dialogs and services get
 * started. Every list tap goes through click, which finds the row by preference key, taps it,
 * drains the main looper so the tap's posted work has run, and returns the next started activity
 * intent or null. Three keys carry state between the screens: PREF_PUSH_ENABLED, the stored sign
 * PREF_PUSH_HOROSCOPE, and PREF_PUSH_HOROSCOPE_NEXT, which the picker writes.
 */
package com.ralvovia.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ralvovia.horoscope.preferences.HoroscopePreferencesActivity;
import com.ralvovia.horoscope.preferences.MyHoroscopePreferencesActivity;
import com.ralvovia.horoscope.push.HoroscopePushService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The settings screen and its push sign picker.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private SharedPreferences prefs;

	@Before
	public void setUp() {
		// Taken from the Robolectric application, so these reads see whatever the activities
		// commit.
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/**
	 * Scans the adapter rows in order and returns the first whose Preference has the key; category
	 * headers are rows too, so the index counts them. With no match the test fails, using the key
	 * as its message.
	 */
	private static int position(ListAdapter adapter, String key) {
		for (int i = 0; i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
				return i;
			}
		}
		fail(key);
		// Not reached, because fail throws; this line only satisfies the compiler.
		return -1;
	}

	private static Intent click(PreferenceActivity activity, String key) {
		ListView list = activity.getListView();
		// A null view and id 0 are enough, because the list's item listener picks the preference
		// from the position alone.
		list.performItemClick(null, position(list.getAdapter(), key), 0);
		// Runs what the tap posted to the main looper, so dialogs, preference writes and started
		// intents exist before anything is asserted.
		shadowOf(Looper.getMainLooper()).idle();
		// Consumes the intent, so each call sees only what was started since the previous call;
		// null when nothing started.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void theEntriesDoWhatTheySayAndLeavingStartsThePushService() {
		ActivityController<HoroscopePreferencesActivity> controller =
				Robolectric.buildActivity(HoroscopePreferencesActivity.class).setup();
		HoroscopePreferencesActivity activity = controller.get();
		// btnSettings exists in this screen's views but must be INVISIBLE here.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.btnSettings).getVisibility());
		List<String> keys = new ArrayList<>();
		ListAdapter adapter = activity.getListView().getAdapter();
		// Collects the keys of every row that is not a category header, in display order; the cast
		// assumes all such rows are Preferences.
		for (int i = 0; i < adapter.getCount(); i++) {
			if (!(adapter.getItem(i) instanceof PreferenceCategory)) {
				keys.add(((Preference) adapter.getItem(i)).getKey());
			}
		}
		assertEquals(Arrays.asList("PREF_PUSH_ENABLED", "pref_push_horo", "pref_share", "pref_rate",
				"pref_about", "pref_contact"), keys);

		// The sign picker opens only with push on.
		assertNull(click(activity, "pref_push_horo"));
		// Tapping the push switch starts nothing, but it turns push on and, with no sign stored,
		// sets the picker's sign to Aries.
		assertNull(click(activity, "PREF_PUSH_ENABLED"));
		assertTrue(prefs.getBoolean("PREF_PUSH_ENABLED", false));
		assertEquals("Aries", prefs.getString("PREF_PUSH_HOROSCOPE_NEXT", null));
		// With push on, the same row that gave null above now opens the picker.
		assertEquals(MyHoroscopePreferencesActivity.class.getName(),
				click(activity, "pref_push_horo").getComponent().getClassName());

		click(activity, "pref_about");
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.about_title), shadowOf(about).getTitle().toString());
		assertEquals(activity.getString(R.string.about_text), shadowOf(about).getMessage().toString());

		Intent mail = click(activity, "pref_contact");
		// The mail intent carries the support address as the first EXTRA_EMAIL entry and a fixed
		// subject.
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("support@horoscope-app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Report a problem - Horoscope - 1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		Intent chooser = click(activity, "pref_share");
		// Sharing is wrapped in a chooser; the inner intent's text is share_body, a space, then
		// the store link.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(activity.getString(R.string.share_body)
				+ " https://play.google.com/store/apps/details?id=com.ralvovia.horoscope",
				share.getStringExtra(Intent.EXTRA_TEXT));

		assertEquals("market://details?id=com.ralvovia.horoscope", click(activity, "pref_rate").getDataString());
		// With no app for market links or e-mail, rate and contact do nothing.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertNull(click(activity, "pref_rate"));
		assertNull(click(activity, "pref_contact"));

		// The push service is expected only once the screen has been paused, stopped and
		// destroyed.
		controller.pause().stop().destroy();
		assertEquals(HoroscopePushService.class.getName(),
				shadowOf(activity).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void turningPushOnKeepsAChosenSign() {
		// Unlike the first test, a sign is already stored, so turning push on leaves
		// PREF_PUSH_HOROSCOPE_NEXT unset.
		prefs.edit().putString("PREF_PUSH_HOROSCOPE", "Leo").commit();
		click(Robolectric.setupActivity(HoroscopePreferencesActivity.class), "PREF_PUSH_ENABLED");
		assertTrue(prefs.getBoolean("PREF_PUSH_ENABLED", false));
		assertNull(prefs.getString("PREF_PUSH_HOROSCOPE_NEXT", null));
	}

	private static ListView picker() {
		// Read again after each setupActivity, since each new picker activity shows its own
		// dialog.
		return (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lstHoroscope);
	}

	@Test
	public void thePickerChecksTheStoredSignAndOkStoresTheCheckedOne() {
		// With no sign stored, nothing is checked, and OK stores nothing.
		Activity activity = Robolectric.setupActivity(MyHoroscopePreferencesActivity.class);
		assertEquals(ListView.INVALID_POSITION, picker().getCheckedItemPosition());
		// OK with no row checked writes nothing yet still finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prefs.contains("PREF_PUSH_HOROSCOPE_NEXT"));
		assertTrue(activity.isFinishing());

		prefs.edit().putString("PREF_PUSH_HOROSCOPE", "Leo").commit();
		Robolectric.setupActivity(MyHoroscopePreferencesActivity.class);
		// Leo is row 4, matching zodiac order from Aries at 0, as Virgo at 5 and Pisces at 11
		// below also show.
		assertEquals(4, picker().getCheckedItemPosition());

		prefs.edit().putString("PREF_PUSH_HOROSCOPE_NEXT", "Virgo").commit();
		activity = Robolectric.setupActivity(MyHoroscopePreferencesActivity.class);
		// When both keys are set, PREF_PUSH_HOROSCOPE_NEXT wins: Virgo checks row 5, not Leo's 4.
		assertEquals(5, picker().getCheckedItemPosition());
		shadowOf(picker()).performItemClick(11);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// OK writes the checked sign only to PREF_PUSH_HOROSCOPE_NEXT; the stored sign stays Leo.
		assertEquals("Pisces", prefs.getString("PREF_PUSH_HOROSCOPE_NEXT", null));
		assertEquals("Leo", prefs.getString("PREF_PUSH_HOROSCOPE", null));
		assertTrue(activity.isFinishing());

		activity = Robolectric.setupActivity(MyHoroscopePreferencesActivity.class);
		shadowOf(picker()).performItemClick(0);
		// Cancelling drops the tap on Aries, so Pisces survives, and the activity still finishes.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Pisces", prefs.getString("PREF_PUSH_HOROSCOPE_NEXT", null));
		assertTrue(activity.isFinishing());
		// The picker never writes the push switch.
		assertFalse(prefs.contains("PREF_PUSH_ENABLED"));
	}
}
