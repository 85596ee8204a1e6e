/*
 * Decides on launch whether to show a one-time sign picker before opening MainActivity. The
 * PREF_SHOW_STARTUP flag in the default shared preferences selects the path, and it counts as true
 * when absent. When the flag is false, MainActivity starts at once. When it is true, a dialog
 * lists the signs supplied by HoroscopeIconAdapter. Either dialog button clears the flag and hands
 * over to startMainActivity, which also finishes this activity, while cancelling the dialog only
 * finishes it and leaves the flag set for the next launch.
 */
package com.ralvovia.horoscope.myhoroscope;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.ralvovia.horoscope.MainActivity;
import com.ralvovia.horoscope.R;
import com.ralvovia.horoscope.preferences.HoroscopeIconAdapter;
import com.ralvovia.horoscope.preferences.HoroscopeIconBL;

public class MyHoroscopeActivity extends Activity {

    /**
     * Set from the checked row when the OK button is pressed, and read only inside that handler.
     */
    private HoroscopeIconBL selectedHoro;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // check if need to show dialog or just move to next screen
        final boolean showStartup = preferences.getBoolean("PREF_SHOW_STARTUP", true);
        if (showStartup){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_name);

            LayoutInflater inflater = getLayoutInflater();
            View insideView = inflater.inflate(R.layout.myhoroscope, null);

            final ListView lstHoroscope = (ListView) insideView.findViewById(R.id.lstHoroscope);
            lstHoroscope.setItemsCanFocus(false);

            final HoroscopeIconAdapter adapter = new HoroscopeIconAdapter(this,
                    android.R.layout.select_dialog_item, android.R.id.text1);
            lstHoroscope.setAdapter(adapter);
            // Row 0, the first sign the adapter adds, starts checked, so OK stores that sign
            // unless the user picks another.
            lstHoroscope.setItemChecked(0, true);
            lstHoroscope.setSelection(0);
            builder.setView(insideView);

            // The "later" button clears the startup flag without storing a sign and asks
            // MainActivity for its dialog through the SHOW_DIALOG extra. apply writes in the
            // background, unlike the commit used for OK.
            builder.setPositiveButton(R.string.dialog_later, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putBoolean("PREF_SHOW_STARTUP", false);
                    edit.apply();

                    startMainActivity(true);
                }
            });

            builder.setNegativeButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // The checked position indexes the adapter, and the stored value is the sign's
                    // enum name, for example row 1 stores "Taurus". commit writes synchronously,
                    // so all three keys are saved before MainActivity starts.
                    selectedHoro = (HoroscopeIconBL) lstHoroscope.getAdapter().getItem(lstHoroscope.getCheckedItemPosition());
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putString("PREF_PUSH_HOROSCOPE", selectedHoro.sign.name());
                    edit.putBoolean("PREF_PUSH_ENABLED", true);
                    edit.putBoolean("PREF_SHOW_STARTUP", false);
                    edit.commit();

                    startMainActivity(false);
                }
            });

            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            startMainActivity(false);
        }
    }

    /**
     * The SHOW_DIALOG extra is added only when asked for, so otherwise MainActivity finds it
     * absent. finish removes this activity, so Back from MainActivity does not return to the
     * picker.
     */
    private void startMainActivity(boolean showDialog){
        Intent in = new Intent(this, MainActivity.class);
        if (showDialog){
            in.putExtra("SHOW_DIALOG", true);
        }
        startActivity(in);
        finish();
    }
}
