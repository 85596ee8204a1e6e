/*
 * Main screen built on BaseActivity. After the layout and banner are set up, it wires each sign
 * button to open HoroscopeActivity with that sign's enum name in the SIGN extra, and wires the
 * settings button. It starts the push service on every creation. It shows the notifications hint
 * only when the starting intent carries SHOW_DIALOG true.
 */
package com.ralvovia.horoscope;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvovia.horoscope.horoscope.HoroscopeActivity;
import com.ralvovia.horoscope.preferences.HoroscopePreferencesActivity;
import com.ralvovia.horoscope.push.HoroscopePushService;
import com.ralvovia.horoscope.tools.HoroscopeUtils;

/**
 * Main screen: one button a sign, each opening that sign's reading, and the settings button.
 */
public class MainActivity extends BaseActivity {

	// In the order of HoroscopeSign's constants.
	private static final int[] SIGN_BUTTONS = { R.id.btnAries, R.id.btnTaurus, R.id.btnGemini,
			R.id.btnCancer, R.id.btnLeo, R.id.btnVirgo, R.id.btnLibra, R.id.btnScorpio,
			R.id.btnSagittarius, R.id.btnCapricorn, R.id.btnAquarius, R.id.btnPisces };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initAdd();

		// Buttons and signs are paired by index, so SIGN_BUTTONS must keep HoroscopeSign's order
		// and length. For example, index 4 is btnLeo and Leo, and a thirteenth id would overrun
		// values().
		final HoroscopeSign[] signs = HoroscopeSign.values();
		for (int i = 0; i < SIGN_BUTTONS.length; i++) {
			// Copied into a final local each round, so each listener keeps its own sign rather
			// than the loop index.
			final HoroscopeSign sign = signs[i];
			findViewById(SIGN_BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent in = new Intent(MainActivity.this, HoroscopeActivity.class);
					in.putExtra("SIGN", sign.name());
					startActivity(in);
				}
			});
		}

		findViewById(R.id.btnSettings).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, HoroscopePreferencesActivity.class));
			}
		});

		// Registers for push with the sign that MyHoroscopeActivity or the settings stored.
		startService(new Intent(this, HoroscopePushService.class));

		// MyHoroscopeActivity's "later" button asks for this hint.
		if (getIntent().getBooleanExtra("SHOW_DIALOG", false)) {
			HoroscopeUtils.showInfo(this, getString(R.string.app_name),
					getString(R.string.dialog_notifications_welcome_text), getString(R.string.generic_ok));
		}
	}
}
