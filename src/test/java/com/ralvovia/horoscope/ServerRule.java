/*
 * JUnit rule that writes a temporary readings file and starts a HoroscopeServer on port 80 before
 * each test, then stops it after. The server is exposed so tests can stop it early or query its
 * registrations.
 */
package com.ralvovia.horoscope;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import horoscopeservice.HoroscopeServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * Runs the replacement horoscope service on port 80 with readings for Aries and Leo only.
 */
public class ServerRule extends ExternalResource {

	public HoroscopeServer server;

	@Override
	protected void before() throws Exception {
		Path readings = Files.createTempFile("readings", ".properties");
		Files.writeString(readings, "aries=Aries reading\nleo=Leo reading\n");
		server = new HoroscopeServer(readings, 80);
		server.start();
	}

	@Override
	protected void after() {
		server.stop();
	}

	/**
	 * Runs the main looper until the condition holds, for work that a background thread hands to it.
	 */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds of 20 ms, about ten seconds. Sleeping first lets a background thread
		// post its result before idle runs it. The method returns without error when time runs
		// out.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
