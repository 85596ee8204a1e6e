/*
 * Shows only a dialog for choosing the push sign from settings, with no screen layout of its own.
 * The row for the stored sign starts checked, and PREF_PUSH_HOROSCOPE_NEXT takes priority over
 * PREF_PUSH_HOROSCOPE. On OK, the checked sign is written back to the next-sign key. OK and cancel
 * both finish the activity, which returns the user to settings.
 */
package com.ralvovia.horoscope.preferences;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.ralvovia.horoscope.HoroscopeSign;
import com.ralvovia.horoscope.R;

public class MyHoroscopePreferencesActivity extends Activity {

    /**
     * Holds the entry chosen on OK, and it is read only inside that handler.
     */
    private HoroscopeIconBL selectedHoro;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);

        LayoutInflater inflater = getLayoutInflater();
        View insideView = inflater.inflate(R.layout.myhoroscope, null);

        final ListView lstHoroscope = (ListView) insideView.findViewById(R.id.lstHoroscope);
        lstHoroscope.setItemsCanFocus(false);

        final HoroscopeIconAdapter adapter = new HoroscopeIconAdapter(this,
                android.R.layout.select_dialog_item, android.R.id.text1);
        lstHoroscope.setAdapter(adapter);
        // check if current or next selected
        final String sign = preferences.getString("PREF_PUSH_HOROSCOPE_NEXT", preferences.getString("PREF_PUSH_HOROSCOPE", null));
        int selectionIndex = getCheckedIndexBasedOnSelection(sign);
        lstHoroscope.setItemChecked(selectionIndex, true);
        lstHoroscope.setSelection(selectionIndex);
        builder.setView(insideView);

        builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Only the next sign is written here. HoroscopePreferencesActivity starts the push
                // service when settings close.
                // With no row checked, OK stores nothing, as cancelling does.
                if (lstHoroscope.getCheckedItemPosition() != ListView.INVALID_POSITION) {
                    selectedHoro = (HoroscopeIconBL) lstHoroscope.getAdapter().getItem(lstHoroscope.getCheckedItemPosition());
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putString("PREF_PUSH_HOROSCOPE_NEXT", selectedHoro.sign.name());
                    edit.commit();
                }
                finish();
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
    }

    /**
     * Maps a stored sign name to its adapter row, and the positions must match the order in which
     * HoroscopeIconAdapter adds signs, so "Virgo" gives 5. A null name returns INVALID_POSITION. A
     * name that is not a HoroscopeSign constant makes valueOf throw IllegalArgumentException, and
     * any constant without a case here also leaves INVALID_POSITION.
     */
    private int getCheckedIndexBasedOnSelection(String sign){
        int result = ListView.INVALID_POSITION;
        if (sign != null){
            HoroscopeSign enumSign = HoroscopeSign.valueOf(sign);
            switch (enumSign){
                case Aries:
                    result = 0;
                    break;
                case Taurus:
                    result = 1;
                    break;
                case Gemini:
                    result = 2;
                    break;
                case Cancer:
                    result = 3;
                    break;
                case Leo:
                    result = 4;
                    break;
                case Virgo:
                    result = 5;
                    break;
                case Libra:
                    result = 6;
                    break;
                case Scorpio:
                    result = 7;
                    break;
                case Sagittarius:
                    result = 8;
                    break;
                case Capricorn:
                    result = 9;
                    break;
                case Aquarius:
                    result = 10;
                    break;
                case Pisces:
                    result = 11;
                    break;
                default:
                    break;
            }
        }
        return result;
    }
}
