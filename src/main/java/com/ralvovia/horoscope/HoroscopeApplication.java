/*
 * Creates the one HttpDataService when the app starts; screens and services reach it through the
 * public connection field.
 */
package com.ralvovia.horoscope;

import android.app.Application;

import com.ralvovia.horoscope.network.HttpDataService;

/**
 * Holds the one HTTP client that the whole app shares.
 */
public class HoroscopeApplication extends Application {

	public HttpDataService connection;

	@Override
	public void onCreate() {
		super.onCreate();
		connection = new HttpDataService(20000);
	}
}
