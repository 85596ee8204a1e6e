package com.ralvovia.horoscope.push.gcm;

/**
 * Callback used by GCMConnector.registerSync; the return value of onSuccess decides whether the
 * registration ID is saved.
 */
public interface GCMResultEvent {

	/**
	 * Occurs when a success message is received from GCM.
	 * 
	 * @param registrationId
	 *            The registration ID.
	 * @return Return true if you want to do post-registration operations.
	 */
	boolean onSuccess(String registrationId);

	/**
	 * Occurs when registration at GCM fails.
	 */
	void onFailure();
}
