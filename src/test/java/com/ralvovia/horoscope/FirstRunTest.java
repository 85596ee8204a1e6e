/*
 * Checks the first-run sign picker that MyHoroscopeActivity shows when started by the launch
 * intent, and what each way of leaving the picker stores and starts. The tests share the default
 * preferences read in setUp. Each dialog click is followed by idling the main looper, so work
 * posted by the click runs before the assertions.
 */
package com.ralvovia.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvovia.horoscope.myhoroscope.MyHoroscopeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The launcher's first-run sign picker.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

	private SharedPreferences prefs;

	@Before
	public void setUp() {
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private Activity launch() {
		// Only the launch intent comes from the package manager; the activity class is fixed to
		// MyHoroscopeActivity.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ralvovia.horoscope");
		return Robolectric.buildActivity(MyHoroscopeActivity.class, launcher).setup().get();
	}

	@Test
	public void okStoresThePickedSignAndOpensTheMainScreen() {
		Activity activity = launch();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Horoscope", shadowOf(dialog).getTitle().toString());
		ListView list = (ListView) dialog.findViewById(R.id.lstHoroscope);
		assertEquals(12, list.getAdapter().getCount());
		// Row 0, Aries, is checked before any click.
		assertEquals(0, list.getCheckedItemPosition());

		// Row 4 is Leo, the fifth sign. Clicking it moves the single check there and clears row
		// 0's checkbox.
		shadowOf(list).performItemClick(4);
		assertEquals(4, list.getCheckedItemPosition());
		assertEquals("Leo", ((TextView) list.getChildAt(4).findViewById(R.id.txtHoroscopeItem)).getText().toString());
		assertTrue(((CheckBox) list.getChildAt(4).findViewById(R.id.chkSelected)).isChecked());
		assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.chkSelected)).isChecked());

		// The negative button confirms the pick: it stores Leo, turns push on, opens MainActivity
		// without the hint and finishes the activity.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Leo", prefs.getString("PREF_PUSH_HOROSCOPE", null));
		assertTrue(prefs.getBoolean("PREF_PUSH_ENABLED", false));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertFalse(next.hasExtra("SHOW_DIALOG"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void laterOpensTheMainScreenWithTheHintAndTheNextLaunchSkipsThePicker() {
		Activity activity = launch();
		AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The positive button is the later choice: no sign is stored and MainActivity gets
		// SHOW_DIALOG true.
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("SHOW_DIALOG", false));
		assertNull(prefs.getString("PREF_PUSH_HOROSCOPE", null));

		// On the second launch no new dialog is created, so the latest dialog is still the first
		// picker, and MainActivity opens directly.
		activity = launch();
		assertSame(picker, ShadowAlertDialog.getLatestDialog());
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cancelClosesAndStoresNothing() {
		Activity activity = launch();
		// Cancelling, as with the back key, finishes the activity with nothing started and the
		// preferences left empty.
		ShadowAlertDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(prefs.getAll().isEmpty());
	}
}
