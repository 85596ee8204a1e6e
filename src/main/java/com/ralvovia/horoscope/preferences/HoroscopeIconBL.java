/*
 * One list entry, made up of a display name, a drawable resource id and the sign it stands for.
 * toString returns the name.
 */
package com.ralvovia.horoscope.preferences;

import com.ralvovia.horoscope.HoroscopeSign;

public class HoroscopeIconBL {
	
	public String name;
	public HoroscopeSign sign;
	
	public int icon;
	
	public HoroscopeIconBL(String name, int iconResourceId, HoroscopeSign sign) {
		super();
		this.name = name;
		this.icon = iconResourceId;
		this.sign = sign;
    }
	
	@Override
    public String toString() {
	    return name;
    }
}
