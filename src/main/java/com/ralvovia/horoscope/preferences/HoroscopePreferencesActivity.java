/*
 * Shows the settings screen, built from the preferences XML inside a container layout that also
 * holds an ad. Listeners on single preferences open the sign picker, show the about text, start a
 * support mail, share a store link and open the market page. Switching push on makes sure some
 * sign is stored. When the activity is destroyed it starts HoroscopePushService, so the service
 * picks up whatever changed while the screen was open.
 */
package com.ralvovia.horoscope.preferences;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.ralvovia.horoscope.HoroscopeSign;
import com.ralvovia.horoscope.R;
import com.ralvovia.horoscope.push.HoroscopePushService;
import com.ralvovia.horoscope.tools.AdMobClient;
import com.ralvovia.horoscope.tools.HoroscopeUtils;

public class HoroscopePreferencesActivity extends PreferenceActivity {
	
	private final String TAG = HoroscopePreferencesActivity.class.getSimpleName(); 
	
	private AdMobClient adMob;
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		
		setContentView(R.layout.preference_container);
		
		// hide settings button - we already in settings activity
		findViewById(R.id.btnSettings).setVisibility(View.INVISIBLE);
		
		final Preference pushEnabled = findPreference("PREF_PUSH_ENABLED");
		pushEnabled.setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
			
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				
				// The cast relies on this preference holding a Boolean value.
				final Boolean newBooleanValue = (Boolean) newValue;
				if (newBooleanValue.booleanValue()){
					// check if horoscope is empty
					final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(HoroscopePreferencesActivity.this);
					final String horoscope = pref.getString("PREF_PUSH_HOROSCOPE", null);
					final String horoscopeNext = pref.getString("PREF_PUSH_HOROSCOPE_NEXT", null);
					// When neither the current nor the next sign is stored, Aries is written as
					// the next sign, so enabling push always leaves a sign in place. Aries is also
					// row 0 of the picker.
					if (horoscope == null && horoscopeNext == null){
						Log.d(TAG, "Push was enabled - but horoscope was never selected. Will show selection screen");
						final Editor edit = pref.edit();
						edit.putString("PREF_PUSH_HOROSCOPE_NEXT", HoroscopeSign.Aries.name());
						edit.commit();
					}
				}
				// Returning true lets the preference save the new value. Returning false would
				// reject the change.
				return true;
			}
		});
		// Preference button click listener
		Preference horoscope = findPreference("pref_push_horo");		
		horoscope.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				
				// The picker writes only PREF_PUSH_HOROSCOPE_NEXT, and this activity stays beneath
				// it in the back stack.
				Intent i = new Intent(HoroscopePreferencesActivity.this, MyHoroscopePreferencesActivity.class);
				startActivity(i);
				return true;
			}
		});
		
		Preference about = findPreference("pref_about");
		about.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				
				HoroscopeUtils.showInfo(HoroscopePreferencesActivity.this, getString(R.string.about_title), 
						getString(R.string.about_text), getString(R.string.generic_ok));
				return true;
			}
		});
		
		Preference contactUs = findPreference("pref_contact");
		contactUs.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// The mail subject joins the bug report text, the app name and the application
				// version with " - ".
				HoroscopeUtils.sendMail(HoroscopePreferencesActivity.this, getString(R.string.report_bug) + " - " + getString(R.string.app_name) + " - " + HoroscopeUtils.getApplicationVersion(HoroscopePreferencesActivity.this),
						null, new String[]{"support@horoscope-app.example"});
				return true;
			}
		});
		
		Preference share = findPreference("pref_share");
		share.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				HoroscopeUtils.share(HoroscopePreferencesActivity.this, 
						getString(R.string.share_subject),
						getString(R.string.share_body) + " " + "https://play.google.com/store/apps/details?id=com.ralvovia.horoscope", getString(R.string.share_select));
				return true;
			}
		});
		
		Preference rate = findPreference("pref_rate");
		rate.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// This needs an app that handles market: URIs. Without one, nothing opens.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ralvovia.horoscope")));
				} catch (ActivityNotFoundException e) {
					Log.e(TAG, "No app can open the market page", e);
				}
				return true;
			}
		});
		
		// The ad starts after all listeners are attached and is released again in onDestroy.
		adMob = new AdMobClient(this);
		adMob.startAdd("YOUR_ADMOB_PUBLISHER_ID", R.id.add);
	}
	
	@Override
	protected void onDestroy() {
		// The ad is released before super.onDestroy. The service is started on every destroy,
		// which includes the activity being recreated for a configuration change such as rotation.
		adMob.destroyAdd();
		
		super.onDestroy();
		
		// kicking in service here...
		Log.d(TAG, "Closing preferences activity - calling service");
		Intent i = new Intent(this, HoroscopePushService.class);
		startService(i);
	}
}
