package com.ralvovia.horoscope.preferences;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.ralvovia.horoscope.R;

/**
 * Row root that implements Checkable so a choice-mode ListView can mark it. The checked state
 * lives in a field and is mirrored onto chkSelected.
 */
public class HoroscopeSelectableItem extends LinearLayout implements Checkable {

    private boolean checked = false;
    private CheckBox chkSelected;

    public HoroscopeSelectableItem(Context context) {
        super(context);
    }

    public HoroscopeSelectableItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // setChecked uses this view, so any layout with this root must contain chkSelected.
        chkSelected = (CheckBox) findViewById(R.id.chkSelected);
    }

    @Override
    public void setChecked(boolean checked) {
        // Store the state and mirror it on the checkbox while it is visible.
    	this.checked = checked;
        // A hidden checkbox keeps its previous state, but isChecked still reports the field.
        if (chkSelected.getVisibility() == View.VISIBLE) {
        	chkSelected.setChecked(checked);
        }
    }

    @Override
    public void toggle() {
        // Don't do a direct toggle, but instead call setChecked (which
        // will alter the state of the checkbox in addition to changing the
        // checked variable).
        setChecked(!checked);
    }
}
