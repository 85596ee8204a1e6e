/*
 * Exercises HoroscopePushService and the push receiver against ServerRule's server, which records
 * registration ids per sign. setUp turns push on for Aries in the default preferences.
 * runPushService creates the intent service and handles one intent synchronously, so its network
 * work is done when it returns. push() delivers a receive broadcast for the app's category, idles
 * the main looper, and then reads every notification posted so far.
 */
package com.ralvovia.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.ralvovia.horoscope.horoscope.HoroscopeActivity;
import com.ralvovia.horoscope.push.HoroscopePushService;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push registration with GCM and the service, and push notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	@Rule
	public ServerRule service = new ServerRule();

	private Application app;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
		prefs.edit().putBoolean("PREF_PUSH_ENABLED", true).putString("PREF_PUSH_HOROSCOPE", "Aries").commit();
	}

	private static void runPushService() {
		Robolectric.buildIntentService(HoroscopePushService.class, new Intent()).create().handleIntent();
	}

	@Test
	public void registersOnceAndAgainUnderANewSign() {
		// Registration stores the id sent to the server, the versionCode (here 1), and an expiry
		// at least seven days on: before plus 604,800,000 ms.
		long before = System.currentTimeMillis();
		runPushService();
		List<String> aries = service.server.registrations("Aries");
		assertEquals(1, aries.size());
		assertEquals(aries.get(0), prefs.getString("PREF_REG_ID", null));
		assertEquals(1, prefs.getInt("PREF_APP_VERSION", 0));
		assertTrue(prefs.getLong("PREF_EXPIRATION", 0) >= before + 7L * 24 * 3600 * 1000);

		// A second run with a valid stored id and an unchanged sign posts nothing.
		runPushService();
		assertEquals(1, service.server.registrations("Aries").size());

		// A pending PREF_PUSH_HOROSCOPE_NEXT is moved into PREF_PUSH_HOROSCOPE and removed, and it
		// triggers a registration under the new sign.
		prefs.edit().putString("PREF_PUSH_HOROSCOPE_NEXT", "Cancer").commit();
		runPushService();
		assertEquals("Cancer", prefs.getString("PREF_PUSH_HOROSCOPE", null));
		assertTrue(!prefs.contains("PREF_PUSH_HOROSCOPE_NEXT"));
		List<String> cancer = service.server.registrations("Cancer");
		assertEquals(1, cancer.size());
		assertEquals(cancer.get(0), prefs.getString("PREF_REG_ID", null));

		// An expired registration, or push turned off, changes what happens next.
		prefs.edit().putLong("PREF_EXPIRATION", System.currentTimeMillis() - 1).commit();
		// An expiry one ms in the past forces a new registration; with push off, even an expiry of
		// 0 posts nothing.
		runPushService();
		assertEquals(2, service.server.registrations("Cancer").size());
		prefs.edit().putBoolean("PREF_PUSH_ENABLED", false).putLong("PREF_EXPIRATION", 0).commit();
		runPushService();
		assertEquals(2, service.server.registrations("Cancer").size());
	}

	@Test
	public void anIdIsNotKeptWhenThePostFails() throws Exception {
		// Runs first with no server, then with one that answers 500 and no body; either failure
		// leaves no id stored.
		service.server.stop();
		runPushService();
		assertEquals("", prefs.getString("PREF_REG_ID", ""));

		HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
		refusing.createContext("/", exchange -> {
			exchange.sendResponseHeaders(500, -1);
			exchange.close();
		});
		refusing.start();
		try {
			runPushService();
		} finally {
			refusing.stop(0);
		}
		assertEquals("", prefs.getString("PREF_REG_ID", ""));
	}

	@Test
	public void aPostCarriesTextBeyondLatin1() throws Exception {
		((HoroscopeApplication) app).connection.doPost(
				"http://horoscope-service.example/Horoscope/HoroscopeServiceImpl.svc/pushdevices/Leo",
				new JSONObject().put("RegistrationId", "Лев"));
		// The non-Latin-1 id must arrive intact, so doPost may not encode the body as Latin-1.
		assertEquals(List.of("Лев"), service.server.registrations("Leo"));
	}

	private List<Notification> push(String sign) {
		// The category is the package name and type names the sign; horoscope and date become the
		// DATA and DATE extras of the notification's intent.
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory("com.ralvovia.horoscope")
				.putExtra("type", sign).putExtra("horoscope", "Pushed reading").putExtra("date", "Friday");
		app.sendBroadcast(message);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void aPushForTheRegisteredSignShowsANotificationThatOpensTheReading() {
		// A push for Leo is dropped because Aries is the registered sign.
		assertEquals(0, push("Leo").size());
		List<Notification> shown = push("Aries");
		assertEquals(1, shown.size());
		Notification notification = shown.get(0);
		assertEquals("Your daily horoscope: Aries", notification.extras.getString(Notification.EXTRA_TITLE));
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(HoroscopeActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("Aries", open.getStringExtra("SIGN"));
		assertEquals("Pushed reading", open.getStringExtra("DATA"));
		assertEquals("Friday", open.getStringExtra("DATE"));

		// Notifications are cleared first, so a zero count proves the push sent while disabled
		// posted none.
		prefs.edit().putBoolean("PREF_PUSH_ENABLED", false).commit();
		((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		assertEquals(0, push("Aries").size());
	}
}
