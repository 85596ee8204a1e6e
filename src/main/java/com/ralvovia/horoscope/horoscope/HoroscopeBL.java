/*
 * Plain holder for one fetched horoscope's date, text and status code.
 */
package com.ralvovia.horoscope.horoscope;

public class HoroscopeBL
{
	public String date;
	public String description;
	public int responseCode;
}
