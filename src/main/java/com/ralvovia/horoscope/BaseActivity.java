/*
 * Base activity for screens with an ad banner. initAdd must run after setContentView, and
 * onDestroy releases the banner.
 */
package com.ralvovia.horoscope;

import android.app.Activity;

import com.ralvovia.horoscope.tools.AdMobClient;

/**
 * Base screen that can show the ad banner in the view add of its layout.
 */
public class BaseActivity extends Activity {

	private AdMobClient adMob;

	/**
	 * Call after setContentView, since the banner goes into the layout's view add.
	 */
	protected void initAdd() {
		adMob = new AdMobClient(this);
		adMob.startAdd("YOUR_ADMOB_PUBLISHER_ID", R.id.add);
	}

	@Override
	protected void onDestroy() {
		// adMob stays null when initAdd was never called, so screens without a banner skip the
		// cleanup.
		if (adMob != null) {
			adMob.destroyAdd();
		}
		super.onDestroy();
	}
}
