/*
 * Stand-in for the Facebook SDK's graph Request (a sign-in service, not served here). A request on
 * an open session logs what it would send and completes without error; on a closed or missing
 * session it completes with an error. Completion is reported on the main thread, as the SDK does.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Request {

	public interface Callback {
		void onCompleted(Response response);
	}

	private static final String TAG = "FacebookRequest";

	private final Session session;
	private final String graphPath;
	private final Bundle parameters;
	private final HttpMethod httpMethod;
	private final Callback callback;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.parameters = parameters;
		this.httpMethod = httpMethod;
		this.callback = callback;
	}

	/**
	 * Sends nothing and returns void, unlike the SDK, which calls the Graph API and returns a
	 * RequestAsyncTask; the tests read the logged line instead.
	 */
	public void executeAsync() {
		final Response response;
		if (session == null || !session.isOpened()) {
			response = new Response(new FacebookRequestError("No open session"));
			Log.w(TAG, httpMethod + " " + graphPath + " refused: " + response.getError());
		} else {
			response = new Response(null);
			Log.i(TAG, httpMethod + " " + graphPath + " " + parameters);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onCompleted(response);
			}
		});
	}
}
