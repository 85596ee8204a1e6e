/*
 * A Robolectric test that opens HoroscopeActivity on a reading passed as SIGN, DATA and DATE
 * extras, taps share, and follows the stubbed Facebook flow. Session keeps one static active
 * session that the first tap opens at once. Request logs each post under the tag FacebookRequest
 * and posts its completion to the main looper, so idling the looper is what closes the wait dialog
 * and shows the result.
 */
package com.ralvovia.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import com.facebook.Session;
import com.ralvovia.horoscope.horoscope.HoroscopeActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

/**
 * Sharing a reading on Facebook.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	@Test
	public void sharingOpensASessionOnceAndPublishesTheReading() {
		Intent intent = new Intent().putExtra("SIGN", "Gemini").putExtra("DATA", "Good news").putExtra("DATE", "Today");
		Activity activity = Robolectric.buildActivity(HoroscopeActivity.class, intent).setup().get();
		// No session exists before the first tap.
		assertNull(Session.getActiveSession());

		activity.findViewById(R.id.imgShare).performClick();
		Session session = Session.getActiveSession();
		assertNotNull(session);
		ProgressDialog wait = (ProgressDialog) ShadowAlertDialog.getLatestDialog();
		// Still showing, because the stub posts completion to the main looper and that has not run
		// yet.
		assertTrue(wait.isShowing());

		// Delivers the posted completion, which hides the wait dialog and shows fb_success.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(wait.isShowing());
		AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.fb_success), shadowOf(result).getMessage().toString());
		List<LogItem> posts = ShadowLog.getLogsForTag("FacebookRequest");
		// Exactly one post per tap; the log line holds the parameters Bundle's text, so the checks
		// below match substrings.
		assertEquals(1, posts.size());
		String story = posts.get(0).msg;
		assertTrue(story, story.startsWith("POST me/feed"));
		// The message is sign, newline, date, a blank line, then the reading:
		// "Gemini\nToday\n\nGood news".
		assertTrue(story, story.contains("message=Gemini\nToday\n\nGood news"));
		assertTrue(story, story.contains("name=Horoscope"));
		assertTrue(story, story.contains("caption=" + activity.getString(R.string.fb_caption)));
		assertTrue(story, story.contains("link=https://play.google.com/store/apps/details?id=com.ralvovia.horoscope"));

		activity.findViewById(R.id.imgShare).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// A second tap reuses the open session rather than opening another, yet it still posts,
		// giving two log lines.
		assertSame(session, Session.getActiveSession());
		assertEquals(2, ShadowLog.getLogsForTag("FacebookRequest").size());
	}
}
