/*
 * Turns an incoming push broadcast into a system notification. The broadcast's "type", "horoscope"
 * and "date" extras are used only when push is enabled and "type" matches the sign stored in
 * PREF_PUSH_HOROSCOPE, ignoring case; otherwise the push is logged and dropped. For a match, the
 * sign selects a localized title and a drawable, and the title is put into the notification title
 * template. sendPushNotification then posts a notification whose tap opens HoroscopeActivity with
 * the sign, text and date, placed on top of its parent back stack.
 */
package com.ralvovia.horoscope.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.ralvovia.horoscope.HoroscopeSign;
import com.ralvovia.horoscope.R;
import com.ralvovia.horoscope.horoscope.HoroscopeActivity;

public class PushReceiver extends BroadcastReceiver {

	private final String TAG = PushReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		String horoscopeType = intent.getExtras().getString("type");
		String description = intent.getExtras().getString("horoscope");
		String date = intent.getExtras().getString("date");

		Log.i(TAG, "Received push from the server for horoscope: "
				+ horoscopeType);

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		boolean isPushEnabled = prefs.getBoolean(
				"PREF_PUSH_ENABLED", false);

		if (isPushEnabled) {

			Log.i(TAG, "Push service is enabled. Attempting to send notification.");

			String registeredSign = prefs.getString(
					"PREF_PUSH_HOROSCOPE", "");

			// With no stored sign the default "" never matches a non-empty type, and a missing
			// type (null) also fails, since equalsIgnoreCase returns false for null.
			if (registeredSign.equalsIgnoreCase(horoscopeType)) {

				HoroscopeSign nativeSign = HoroscopeSign.valueOf(horoscopeType);

				// Figure out the sign title and logo.
				String title = null;
				// Placeholder values; each case below sets both the title and the icon used by the
				// notification.
				int imgSignId = -1;
				switch (nativeSign) {
				case Aries:
					title = context.getString(R.string.sign_title_aries);
					imgSignId = R.drawable.aries;
					break;
				case Taurus:
					title = context.getString(R.string.sign_title_taurus);
					imgSignId = R.drawable.taurus;
					break;
				case Gemini:
					title = context.getString(R.string.sign_title_gemini);
					imgSignId = R.drawable.gemini;
					break;
				case Cancer:
					title = context.getString(R.string.sign_title_cancer);
					imgSignId = R.drawable.cancer;
					break;
				case Leo:
					title = context.getString(R.string.sign_title_leo);
					imgSignId = R.drawable.lion;
					break;
				case Virgo:
					title = context.getString(R.string.sign_title_virgo);
					imgSignId = R.drawable.virgo;
					break;
				case Libra:
					title = context.getString(R.string.sign_title_libra);
					imgSignId = R.drawable.libra;
					break;
				case Scorpio:
					title = context.getString(R.string.sign_title_scorpio);
					imgSignId = R.drawable.scorpio;
					break;
				case Sagittarius:
					title = context
							.getString(R.string.sign_title_saggiterius);
					imgSignId = R.drawable.sagittarius;
					break;
				case Capricorn:
					title = context.getString(R.string.sign_title_capricorn);
					imgSignId = R.drawable.capricorn;
					break;
				case Aquarius:
					title = context.getString(R.string.sign_title_aquarius);
					imgSignId = R.drawable.aquarius;
					break;
				case Pisces:
					title = context.getString(R.string.sign_title_pisces);
					imgSignId = R.drawable.pisces;
					break;
				}

				// Every "#" in the template is replaced by the sign title, so a template such as
				// "Daily #" with title "Leo" gives "Daily Leo".
				String finalTitle = context.getString(
						R.string.notification_title).replace("#", title);

				// Now we can send the notification.
				sendPushNotification(context, imgSignId, finalTitle,
						description, horoscopeType, date);
			} else {
				Log.w(TAG,
						"Received horoscope sign is different than the registered sign. Will not show notification. Registered Sign: "
								+ registeredSign
								+ ". Received Sign: "
								+ horoscopeType);
			}
		} else {
			Log.w(TAG,
					"Push service is disabled. Notification will not be sent.");
		}

	}

	/**
	 * Builds and posts a single notification, using the sign's drawable as the small icon and the
	 * horoscope text as the body.
	 */
	private static void sendPushNotification(Context context, int imgSignId,
			String title, String description, String horoscopeType,
			String date) {

		// Auto-cancel removes the notification once it is tapped. The defaults give it the system
		// sound, vibration and light.
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				context).setSmallIcon(imgSignId).setContentTitle(title)
				.setContentText(description)
				.setDefaults(Notification.DEFAULT_SOUND
						| Notification.DEFAULT_VIBRATE
						| Notification.DEFAULT_LIGHTS).setAutoCancel(true);

		// Creates an Intent for the horoscope activity.
		Intent resultIntent = new Intent(context, HoroscopeActivity.class);

		// Add the horoscope data into the intent.
		resultIntent.putExtra("SIGN", horoscopeType);
		// The tap carries the full horoscope, so the activity can show it without fetching it
		// again.
		resultIntent.putExtra("DATA", description);
		resultIntent.putExtra("DATE", date);

		// With a synthetic back stack, Back from the opened activity goes to its declared parent
		// instead of leaving the app.
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

		// Adds the back stack for the Intent (but not the Intent itself)
		stackBuilder.addParentStack(HoroscopeActivity.class);

		// Adds the Intent that starts the Activity to the top of the stack
		stackBuilder.addNextIntent(resultIntent);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
		// extras, so a tap always opens the most recently received horoscope.
		PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,
				PendingIntent.FLAG_UPDATE_CURRENT);

		mBuilder.setContentIntent(resultPendingIntent);
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id makes a new notification replace the previous one.
		mNotificationManager.notify(1, mBuilder.build());
	}
}
