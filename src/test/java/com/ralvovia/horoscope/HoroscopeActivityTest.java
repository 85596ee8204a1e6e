/*
 * Drives HoroscopeActivity against the service from ServerRule, which holds readings for Aries and
 * Leo only. open(String) starts the activity with a SIGN extra and waits until the background load
 * reaches the main thread, which shows as the loading layout going away. open(Intent) returns at
 * once, for readings that arrive in the intent. The rate prompt counts each HoroscopeActivity
 * start as a launch, and its apprater preferences carry over between opens within one test.
 */
package com.ralvovia.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvovia.horoscope.horoscope.HoroscopeActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The daily reading, a reading from a notification and the rate prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeActivityTest {

	@Rule
	public ServerRule service = new ServerRule();

	private static Activity open(Intent intent) {
		return Robolectric.buildActivity(HoroscopeActivity.class, intent).setup().get();
	}

	private static Activity open(String sign) throws InterruptedException {
		final Activity activity = open(new Intent().putExtra("SIGN", sign));
		// Loading is done when loadingLayout is GONE. waitFor gives up after about ten seconds,
		// and the assertions then fail.
		ServerRule.waitFor(() -> activity.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
		return activity;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void eachSignShowsItsOwnDetailsAndTodaysReading() throws Exception {
		Activity aries = open("Aries");
		// Images are matched by resource id; Leo's drawable is lion, not one named after the sign.
		assertEquals(R.drawable.aries, shadowOf(((ImageView) aries.findViewById(R.id.imgHoroscope)).getDrawable()).getCreatedFromResId());
		assertEquals("Aries", text(aries, R.id.txtHoroscopeName));
		assertEquals(aries.getString(R.string.date_aries), text(aries, R.id.txtDate));
		assertEquals(aries.getString(R.string.character_aries), text(aries, R.id.txtCharacter));
		assertEquals("Aries reading", text(aries, R.id.txtTextToday));
		// The title is expected to hold today's date in ISO yyyy-MM-dd form.
		assertEquals(LocalDate.now().toString(), text(aries, R.id.txtTitleToday));
		assertEquals(View.VISIBLE, aries.findViewById(R.id.imgShare).getVisibility());
		assertEquals(View.GONE, aries.findViewById(R.id.errorLayout).getVisibility());

		Activity leo = open("Leo");
		assertEquals(R.drawable.lion, shadowOf(((ImageView) leo.findViewById(R.id.imgHoroscope)).getDrawable()).getCreatedFromResId());
		assertEquals("Leo", text(leo, R.id.txtHoroscopeName));
		assertEquals(leo.getString(R.string.date_leo), text(leo, R.id.txtDate));
		assertEquals("Leo reading", text(leo, R.id.txtTextToday));
	}

	@Test
	public void aSignWithNoReadingAndNoServerShowTheError() throws Exception {
		// Virgo has no reading in the readings file, so the error layout replaces the text.
		Activity virgo = open("Virgo");
		assertEquals(View.VISIBLE, virgo.findViewById(R.id.errorLayout).getVisibility());
		assertEquals(View.GONE, virgo.findViewById(R.id.txtTextToday).getVisibility());

		// With the server stopped the request fails, and the share image is hidden along with the
		// reading.
		service.server.stop();
		Activity aries = open("Aries");
		assertEquals(View.VISIBLE, aries.findViewById(R.id.errorLayout).getVisibility());
		assertEquals(View.GONE, aries.findViewById(R.id.imgShare).getVisibility());

		// Port 80 is free after the stop. This server answers every path with JSON that has Date
		// but no reading text, which also counts as an error.
		HttpServer noDescription = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
		noDescription.createContext("/", exchange -> {
			byte[] body = "{\"Date\": \"today\"}".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		noDescription.start();
		try {
			assertEquals(View.VISIBLE, open("Aries").findViewById(R.id.errorLayout).getVisibility());
		} finally {
			noDescription.stop(0);
		}
	}

	@Test
	public void aReadingFromANotificationIsShownAtOnceAndLaunchesBringTheRatePrompt() {
		// The server is stopped, so the reading can only come from the DATA and DATE extras; the
		// loading layout is already GONE without waiting.
		service.server.stop();
		Intent intent = new Intent().putExtra("SIGN", "Pisces").putExtra("DATA", "Pushed text")
				.putExtra("DATE", "Monday");
		Activity pisces = open(intent);
		assertEquals("Pushed text", text(pisces, R.id.txtTextToday));
		assertEquals("Monday", text(pisces, R.id.txtTitleToday));
		assertEquals(View.GONE, pisces.findViewById(R.id.loadingLayout).getVisibility());

		// Six more launches reach the count, but the days since the first launch have not passed.
		for (int i = 0; i < 6; i++) {
			open(intent);
		}
		// The first open plus six more makes seven launches, which meets the count, but the first
		// launch is recent, so there is no prompt. Moving date_firstlaunch four days back passes
		// the three-day rule, and the next open, the eighth, shows the prompt.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0).edit()
				.putLong("date_firstlaunch", System.currentTimeMillis() - 4L * 24 * 3600 * 1000).commit();

		Activity activity = open(intent);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.rate_text), shadowOf(prompt).getMessage().toString());
		// Remind resets launch_count to 0 but keeps the first-launch time.
		clickAndIdle(prompt, DialogInterface.BUTTON_NEUTRAL);

		// Reminded: not asked at the next launch, but again once the launches add up.
		open(intent);
		// One launch after the reset gives a count of 1, so the latest dialog is still the old
		// prompt. Six more reach 7 and prompt again.
		assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
		for (int i = 0; i < 6; i++) {
			activity = open(intent);
		}
		prompt = ShadowAlertDialog.getLatestAlertDialog();
		// Rating sets dontshowagain before starting the market view, whose data carries the
		// package name.
		clickAndIdle(prompt, DialogInterface.BUTTON_POSITIVE);
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.ralvovia.horoscope", market.getDataString());

		// Rated: never asked again.
		for (int i = 0; i < 8; i++) {
			open(intent);
		}
		// After rating, eight more opens create no dialog.
		assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
	}

	/**
	 * Dialog buttons post their handlers, so the main looper is idled to run them.
	 */
	private static void clickAndIdle(Dialog dialog, int button) {
		((AlertDialog) dialog).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
