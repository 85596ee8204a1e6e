/*
 * Stand-in for the Facebook SDK's HttpMethod (a sign-in service, not served here).
 */
package com.facebook;

/**
 * Lacks DELETE, which the SDK's HttpMethod has.
 */
public enum HttpMethod {
	GET, POST
}
