package com.ralvovia.horoscope.push.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.ralvovia.horoscope.tools.HoroscopeUtils;

import java.io.IOException;
import java.sql.Timestamp;

/**
 * Registers with GCM and caches the ID in the default shared preferences with the app version and
 * an expiry time; the cached ID is reused until one of these no longer matches.
 */
public class GCMConnector {

	private static final String TAG = GCMConnector.class.getSimpleName();

	/**
	 * The GCM sender ID (project number).
	 */
	private final static String SENDER_ID = "YOUR_GCM_SENDER_ID";

	private Context context;
	private GCMResultEvent event;

	// Amount of time before we expire a registration (one week).
	private static final long REGISTRATION_EXPIRY_TIME_MS = 1000 * 3600 * 24 * 7;

	/**
	 * Constructs an instance of the GCM connector.
	 * 
	 * @param context
	 *            The current app context.
	 * @param event
	 *            The event to call when registration is complete.
	 */
	public GCMConnector(Context context, GCMResultEvent event) {
		this.context = context;
		this.event = event;
	}

	/**
	 * Registers the application with GCM servers synchronously if it is not
	 * registered yet.
	 * <p>
	 * Stores the registration ID and the app versionCode in the application's
	 * shared preferences.
	 */
	public void registerGCM() {

		// An empty result covers three cases: no stored ID, a different app version, or an expired
		// registration. Each leads to a fresh registration.
		String regid = getRegistrationId();

		if (regid.length() == 0) {
			Log.i(TAG,
					"Application is not registered. Attempting to register at GCM.");
			// gcm.register blocks on the network, so this must not run on the main thread.
			registerSync();
		} else {
			Log.i(TAG, "Registration ID is set to " + regid);
		}
	}

	/**
	 * This stores an empty ID with a new version and expiry; getRegistrationId still reports it as
	 * unregistered because of its empty check.
	 */
	public void clearGCMRegistration() {

		// Reset GCM registration ID.
		setRegistrationId(context, "");
	}

	private void registerSync() {
		try {

			GoogleCloudMessaging gcm = GoogleCloudMessaging
					.getInstance(context);

			String regid = gcm.register(SENDER_ID);

			Log.i(TAG,
					"Successfull registered the device in GCM. Returned registration ID is: "
							+ regid);

			// The event may veto storing the registration ID.
			boolean doContinue = true;
			if (event != null) {
				doContinue = event.onSuccess(regid);
			}

			// Persist the regID - no need to register again.
			if (doContinue) {
				setRegistrationId(context, regid);
			}

		} catch (IOException ex) {
			Log.e(TAG, "Error occured while trying to register device", ex);
			if (event != null) {
				// Nothing is saved on failure, so the next call registers again.
				event.onFailure();
			}
		}
	}

	private String getRegistrationId() {

		final SharedPreferences prefs = getGCMPreferences(context);

		String registrationId = prefs.getString(
				"PREF_REG_ID", "");

		if (registrationId.length() == 0) {
			Log.v(TAG, "Registration not found.");
			return "";
		}

		// Check if app was updated; if so, it must clear the registration ID
		// since the existing regID is not guaranteed to work with the new
		// app version.
		int registeredVersion = prefs.getInt(
				"PREF_APP_VERSION", Integer.MIN_VALUE);
		int currentVersion = HoroscopeUtils.getAppVersion(context);
		if (registeredVersion != currentVersion
				|| isRegistrationExpired(context)) {
			Log.v(TAG, "App version changed or registration expired.");
			return "";
		}

		return registrationId;
	}

	/**
	 * Stores the registration ID and the app versionCode in the application's
	 * {@code SharedPreferences}.
	 * 
	 * @param context
	 *            application's context.
	 * @param regId
	 *            registration ID
	 */
	private void setRegistrationId(Context context, String regId) {
		final SharedPreferences prefs = getGCMPreferences(context);
		int appVersion = HoroscopeUtils.getAppVersion(context);
		Log.v(TAG, "Saving regId on app version " + appVersion);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("PREF_REG_ID", regId);
		editor.putInt("PREF_APP_VERSION", appVersion);
		// Expiry is one week from now: 1000 * 3600 * 24 * 7 = 604,800,000 ms, which fits in an int
		// before it is widened to long.
		long expirationTime = System.currentTimeMillis()
				+ REGISTRATION_EXPIRY_TIME_MS;

		Log.v(TAG, "Setting registration expiry time to "
				+ new Timestamp(expirationTime));
		editor.putLong("PREF_EXPIRATION", expirationTime);
		editor.commit();
	}

	/**
	 * Checks if the registration has expired.
	 * 
	 * @return true if the registration has expired.
	 */
	private boolean isRegistrationExpired(Context context) {

		final SharedPreferences prefs = getGCMPreferences(context);

		// checks if the information is not stale
		long expirationTime = prefs.getLong(
				"PREF_EXPIRATION", -1);

		// A missing expiry reads as -1, so it always counts as expired.
		return System.currentTimeMillis() > expirationTime;
	}

	/**
	 * @return Application's {@code SharedPreferences}.
	 */
	private SharedPreferences getGCMPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}
}
