/*
 * Runs on the IntentService worker thread and keeps the device's push registration in line with
 * the push settings. When push is enabled and PREF_PUSH_HOROSCOPE_NEXT holds a different sign, it
 * clears the stored GCM registration ID and promotes that sign to PREF_PUSH_HOROSCOPE. It then
 * calls registerGCM with a PushRegisterEvent, which sends the ID to the service for the now
 * current sign. Clearing first matters, because an empty stored ID is what makes registerGCM
 * register again.
 */
package com.ralvovia.horoscope.push;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.ralvovia.horoscope.push.gcm.GCMConnector;
import com.ralvovia.horoscope.push.gcm.GCMResultEvent;

public class HoroscopePushService extends IntentService {

	private final String TAG = HoroscopePushService.class.getSimpleName();

	public HoroscopePushService() {
		super("HoroscopePushService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);

		boolean pushEnabled = prefs.getBoolean(
				"PREF_PUSH_ENABLED", false);

		if (pushEnabled) {

			String horoscope = prefs.getString(
					"PREF_PUSH_HOROSCOPE", null);

			String horoscopeNext = prefs.getString(
					"PREF_PUSH_HOROSCOPE_NEXT", null);

			// The next horoscope is set and is not equal to the current
			// horoscope. This means that the user needs to change its
			// registration.
			if (horoscopeNext != null && !horoscopeNext.equals(horoscope)) {

				Log.i(TAG,
						"A new horoscope has been selected. Will clear registration from the client. There is no need to call unregister.");

				// No result event is needed here, since this connector only clears the stored ID.
				GCMConnector gcmConnector = new GCMConnector(this, null);

				// Reset GCM registration ID.
				gcmConnector.clearGCMRegistration();

				// Save the new horoscope value to the PREF_PUSH_HOROSCOPE
				// setting.
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("PREF_PUSH_HOROSCOPE",
						horoscopeNext);
				editor.remove("PREF_PUSH_HOROSCOPE_NEXT");
				// This must finish before registerGCM below, because PushRegisterEvent reads
				// PREF_PUSH_HOROSCOPE to pick the sign it registers for.
				editor.commit();
			}

			Log.i(TAG, "Push is enabled. Attempting to register if needed.");

			GCMResultEvent event = new PushRegisterEvent(this);

			GCMConnector gcmConnector = new GCMConnector(this, event);
			// Runs in-line on this worker thread, so the GCM and HTTP calls stay off the main
			// thread.
			gcmConnector.registerGCM();

		} else {
			Log.i(TAG, "Push is disabled. Attempting to unregister if needed.");
		}

	}
}
