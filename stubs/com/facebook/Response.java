/*
 * Stand-in for the Facebook SDK's Response (a sign-in service, not served here).
 */
package com.facebook;

/**
 * Carries no graph object, unlike the SDK's Response.
 */
public class Response {

	private final FacebookRequestError error;

	Response(FacebookRequestError error) {
		this.error = error;
	}

	/**
	 * @return null when the request went through.
	 */
	public FacebookRequestError getError() {
		return error;
	}
}
