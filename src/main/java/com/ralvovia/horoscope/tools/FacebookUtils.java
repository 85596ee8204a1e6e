/*
 * Builds the feed fields into a Bundle, shows an indeterminate progress dialog and posts the
 * fields asynchronously to me/feed with the active session. The callback dismisses the progress
 * dialog and shows one info dialog, choosing successText when the response has no error and
 * errorText otherwise.
 */
package com.ralvovia.horoscope.tools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.ralvovia.horoscope.R;

/**
 * Publishes stories to the signed-in user's Facebook feed.
 */
public class FacebookUtils {

	/**
	 * Posts a feed story through the active session, showing waitText meanwhile and then a dialog
	 * titled title with successText or errorText.
	 */
	public static void publishStory(final Activity activity, String message, String name, String caption,
			String description, String link, String picture, final String successText,
			final String errorText, final String title, String waitText) {
		Bundle postParams = new Bundle();
		postParams.putString("message", message);
		postParams.putString("name", name);
		postParams.putString("caption", caption);
		postParams.putString("description", description);
		postParams.putString("link", link);
		postParams.putString("picture", picture);

		// Shown before the request starts, so the callback always has this dialog to dismiss,
		// whatever the outcome.
		final ProgressDialog progress = ProgressDialog.show(activity, title, waitText, true);

		Request.Callback callback = new Request.Callback() {
			@Override
			public void onCompleted(Response response) {
				progress.dismiss();
				HoroscopeUtils.showInfo(activity, title,
						response.getError() == null ? successText : errorText,
						activity.getString(R.string.generic_ok));
			}
		};

		// No session is opened here; the post uses whatever session is already active.
		new Request(Session.getActiveSession(), "me/feed", postParams, HttpMethod.POST, callback)
				.executeAsync();
	}
}
