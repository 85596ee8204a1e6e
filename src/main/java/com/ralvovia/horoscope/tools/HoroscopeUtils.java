/*
 * Static helpers with no shared state: an info dialog, mail and share intents, and the manifest's
 * version name and code, both read through one package lookup.
 */
package com.ralvovia.horoscope.tools;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.util.Log;

/**
 * Small helpers shared by the screens: dialogs, mail and share intents, and the app's version.
 */
public class HoroscopeUtils {

	/**
	 * Shows a dialog with one button that only closes it.
	 */
	public static void showInfo(Context context, String title, String text, String okText) {
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(text)
				.setPositiveButton(okText, null)
				.show();
	}

	/**
	 * Starts an e-mail to the recipients. body may be null.
	 */
	public static void sendMail(Context context, String subject, String body, String[] recipients) {
		Intent mail = new Intent(Intent.ACTION_SEND);
		mail.setType("message/rfc822");
		mail.putExtra(Intent.EXTRA_EMAIL, recipients);
		mail.putExtra(Intent.EXTRA_SUBJECT, subject);
		if (body != null) {
			mail.putExtra(Intent.EXTRA_TEXT, body);
		}
		// A missing mail app is only logged, so the caller gets no sign that nothing opened.
		try {
			context.startActivity(mail);
		} catch (ActivityNotFoundException e) {
			Log.e(HoroscopeUtils.class.getSimpleName(), "No app can send the e-mail", e);
		}
	}

	/**
	 * Lets the user pick an app to send the plain text with.
	 */
	public static void share(Context context, String subject, String text, String chooserTitle) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, subject);
		send.putExtra(Intent.EXTRA_TEXT, text);
		// Wrapped in a chooser titled chooserTitle, so the user picks the app each time instead of
		// a stored default.
		context.startActivity(Intent.createChooser(send, chooserTitle));
	}

	/**
	 * @return the versionName of the manifest.
	 */
	public static String getApplicationVersion(Context context) {
		// getApplicationVersion gives the versionName string and getAppVersion the integer
		// versionCode; both come from the same getPackageInfo call.
		return getPackageInfo(context).versionName;
	}

	/**
	 * @return the versionCode of the manifest.
	 */
	public static int getAppVersion(Context context) {
		return getPackageInfo(context).versionCode;
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			// Flags 0 requests only the basic PackageInfo, which already holds versionName and
			// versionCode. The checked exception is rethrown unchecked, so the version getters
			// declare none.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (NameNotFoundException e) {
			// The app always finds its own package.
			throw new RuntimeException("Could not get package name: " + e);
		}
	}
}
