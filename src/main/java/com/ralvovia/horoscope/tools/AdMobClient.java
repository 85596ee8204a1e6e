/*
 * Holds one banner per activity: startAdd creates it, adds it to the ViewGroup found by id and
 * requests an ad, and destroyAdd releases it.
 */
package com.ralvovia.horoscope.tools;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * Puts one AdMob banner into a view of the activity's layout and destroys it again.
 */
public class AdMobClient {

	private Activity activity;
	private AdView adView;

	public AdMobClient(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Call after setContentView; viewId names the ViewGroup that takes the banner.
	 */
	public void startAdd(String publisherId, int viewId) {
		adView = new AdView(activity, AdSize.BANNER, publisherId);
		// If the id is not in the current layout, findViewById gives null and addView throws, so
		// the content view must already be set.
		ViewGroup layout = (ViewGroup) activity.findViewById(viewId);
		layout.addView(adView);
		adView.loadAd(new AdRequest());
	}

	public void destroyAdd() {
		// Lets destroyAdd be called before startAdd.
		if (adView != null) {
			adView.destroy();
		}
	}
}
