/*
 * Holds an HTTP status code and the body text, which is null when the response had no body.
 */
package com.ralvovia.horoscope.network;

public class ConnectionResult {
    public String response;

    public int responseCode;
}
