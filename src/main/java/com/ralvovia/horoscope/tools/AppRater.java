/*
 * Keeps its state in the apprater preferences. appLaunched adds one to launch_count, records the
 * first launch time once, and shows the rate dialog when both thresholds are met. The dialog's
 * buttons decide the next state: rating or refusing sets dontshowagain, which ends all counting,
 * while the remind button resets only the count.
 */
package com.ralvovia.horoscope.tools;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.ralvovia.horoscope.R;

/**
 * Counts launches and, once the app has been used often enough for long enough, asks the user to
 * rate it in the market.
 */
public class AppRater {

	private final static int DAYS_UNTIL_PROMPT = 3;
	private final static int LAUNCHES_UNTIL_PROMPT = 7;
	private final static long DAY_MS = 24L * 60 * 60 * 1000;

	public static void appLaunched(final Context context) {
		final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}

		final SharedPreferences.Editor editor = prefs.edit();
		// Counting goes on past the threshold, so every launch after it shows the dialog again
		// until one of its buttons is chosen.
		final long launchCount = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launchCount);

		// Zero means no first launch is recorded yet. The time is stored once and never reset, not
		// even by the remind button.
		long firstLaunch = prefs.getLong("date_firstlaunch", 0);
		if (firstLaunch == 0) {
			firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", firstLaunch);
		}
		editor.commit();

		// Example: a seventh launch with the first launch at time t prompts only once now reaches
		// t plus 3 times 86,400,000 ms, that is t plus 259,200,000 ms.
		if (launchCount >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * DAY_MS) {
			showRateDialog(context, prefs);
		}
	}

	private static void showRateDialog(final Context context, final SharedPreferences prefs) {
		new AlertDialog.Builder(context)
				.setTitle(R.string.rate_title)
				.setMessage(R.string.rate_text)
				.setPositiveButton(R.string.rate_title, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The flag is set before the store page opens, so the prompt stays off
						// even if no app can show that page.
						prefs.edit().putBoolean("dontshowagain", true).commit();
						try {
							context.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=" + context.getPackageName())));
						} catch (ActivityNotFoundException e) {
							Log.e(AppRater.class.getSimpleName(), "No app can open the market page", e);
						}
					}
				})
				.setNeutralButton(R.string.rate_remind, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Count the launches again from here.
						prefs.edit().putLong("launch_count", 0).commit();
					}
				})
				.setNegativeButton(R.string.rate_no_thanks, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean("dontshowagain", true).commit();
					}
				})
				.show();
	}
}
