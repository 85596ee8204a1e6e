/*
 * Supplies the zodiac signs to a ListView, and each row shows a localized name with a small icon.
 * The constructor fills the backing list in a fixed order, with Aries at position 0 through Pisces
 * at 11. MyHoroscopePreferencesActivity maps stored signs to these same positions, so the order
 * here must stay in step with that mapping. getView builds rows from its own row layout rather
 * than from the resource passed to the constructor.
 */
package com.ralvovia.horoscope.preferences;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvovia.horoscope.HoroscopeSign;
import com.ralvovia.horoscope.R;

public class HoroscopeIconAdapter extends ArrayAdapter<HoroscopeIconBL>{

	public HoroscopeIconAdapter(Context context, int resource,
			int textViewResourceId) {
		// The layout and text view ids are handed only to ArrayAdapter, and the overridden getView
		// below does not read them.
		super(context, resource, textViewResourceId);
		
		super.add(new HoroscopeIconBL(context.getString(R.string.sign_title_aries), 
					R.drawable.aries_small, HoroscopeSign.Aries));
		super.add(new HoroscopeIconBL(context.getString(R.string.sign_title_taurus), 
				R.drawable.taurus_small, HoroscopeSign.Taurus));
		super.add(new HoroscopeIconBL(context.getString(R.string.sign_title_gemini), 
				R.drawable.gemini_small, HoroscopeSign.Gemini));
		super.add(new HoroscopeIconBL(context.getString(R.string.sign_title_cancer), 
				R.drawable.cancer_small, HoroscopeSign.Cancer));
		super.add(new HoroscopeIconBL(context.getString(R.string.sign_title_leo), 
				R.drawable.lion_small, HoroscopeSign.Leo));
		super.add(new HoroscopeIconBL(context.getString(R.string.sign_title_virgo), 
				R.drawable.virgo_small, HoroscopeSign.Virgo));
		super.add(new HoroscopeIconBL(context.getString(R.string.sign_title_libra), 
				R.drawable.libra_small, HoroscopeSign.Libra));
		super.add(new HoroscopeIconBL(context.getString(R.string.sign_title_scorpio), 
				R.drawable.scorpio_small, HoroscopeSign.Scorpio));
		super.add(new HoroscopeIconBL(context.getString(R.string.sign_title_saggiterius), 
				R.drawable.sagittarius_small, HoroscopeSign.Sagittarius));
		super.add(new HoroscopeIconBL(context.getString(R.string.sign_title_capricorn), 
				R.drawable.capricorn_small, HoroscopeSign.Capricorn));
		super.add(new HoroscopeIconBL(context.getString(R.string.sign_title_aquarius), 
				R.drawable.aquarius_small, HoroscopeSign.Aquarius));
		super.add(new HoroscopeIconBL(context.getString(R.string.sign_title_pisces), 
				R.drawable.pisces_small, HoroscopeSign.Pisces));
	}
	
	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		return getCustomHoroscopeView(position, convertView);
	}
	
	/**
	 * Reuses convertView when the list supplies one and inflates myhoroscope_row only for new
	 * rows. The label and icon are then rebound on every call, because a recycled view still shows
	 * the previous row's sign.
	 */
	private View getCustomHoroscopeView(int position, View convertView){
		View v = convertView;
		
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.myhoroscope_row, null);
		}
		HoroscopeIconBL item = getItem(position);
		TextView label = (TextView) v.findViewById(R.id.txtHoroscopeItem);
		label.setText(item.name);
		
		ImageView imgHoro = (ImageView) v.findViewById(R.id.imgHoroscopeItem);
		imgHoro.setImageResource(item.icon);
		
		return v;
	}
}
