/*
 * Stand-in for the AdMob SDK's AdRequest (an ad service, not served here).
 */
package com.google.ads;

/**
 * Empty here, unlike AdMob's, which takes keywords and test devices.
 */
public class AdRequest {
}
