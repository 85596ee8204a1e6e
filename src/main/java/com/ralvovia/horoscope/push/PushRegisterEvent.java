/*
 * Acts as the GCM result callback used by HoroscopePushService. On success it posts the JSON
 * {"RegistrationId": id} to the push-devices endpoint, with the stored sign appended as the last
 * path segment. Its return value tells GCMConnector whether to store the ID. Failure is only
 * logged.
 */
package com.ralvovia.horoscope.push;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import com.ralvovia.horoscope.HoroscopeApplication;
import com.ralvovia.horoscope.network.ConnectionResult;
import com.ralvovia.horoscope.network.HttpDataService;
import com.ralvovia.horoscope.push.gcm.GCMResultEvent;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PushRegisterEvent implements GCMResultEvent {

	private static final String TAG = PushRegisterEvent.class
			.getSimpleName();

	private Context context;

	public PushRegisterEvent(final Context context) {
		this.context = context;
	}

	@Override
	public boolean onSuccess(String registrationId) {

		try {
			// The application object must be a HoroscopeApplication, otherwise this cast throws.
			HttpDataService dataService = ((HoroscopeApplication) context
					.getApplicationContext()).connection;

			String serviceUrl = "http://horoscope-service.example/Horoscope/HoroscopeServiceImpl.svc/pushdevices/";

			JSONObject payload = new JSONObject();
			payload.put("RegistrationId", registrationId);

			String horoscope = PreferenceManager
					.getDefaultSharedPreferences(context).getString(
							"PREF_PUSH_HOROSCOPE", null);

			// The sign selects the server resource, so one device is registered under the sign
			// currently stored.
			ConnectionResult result = dataService.doPost(serviceUrl + horoscope, payload);
			// Only 2xx counts as success: 201 / 100 is 2 and is accepted, while 404 / 100 is 4 and
			// is refused.
			if (result.responseCode / 100 != 2) {
				Log.e(TAG, "The service refused the registration with status "
						+ result.responseCode + ". Will retry later.");
				return false;
			}

			Log.i(TAG,
					"Successfully sent registration to the service with ID: "
							+ registrationId);

			return true;

		} catch (JSONException js) {
			Log.e(TAG,
					"Unepxected error occured while parsing request JSON. This should never happen.",
					js);
		} catch (IOException e) {
			Log.e(TAG,
					"Could not connect to the service server. Will retry later.",
					e);
		}

		// Returning false, also for an error status, keeps the ID from being saved, so the next
		// registerGCM call registers again.
		return false;
	}

	@Override
	public void onFailure() {
		Log.e(TAG, "Could not register to the GCM server. Will retry later.");
	}

}
