/*
 * Stand-in for the Facebook SDK's SessionState (a sign-in service, not served here).
 */
package com.facebook;

/**
 * Only two states here; the SDK also has OPENING and CLOSED_LOGIN_FAILED.
 */
public enum SessionState {
	OPENED, CLOSED;

	public boolean isOpened() {
		return this == OPENED;
	}

	public boolean isClosed() {
		return this == CLOSED;
	}
}
