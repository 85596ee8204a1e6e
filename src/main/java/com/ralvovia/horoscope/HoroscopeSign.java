/*
 * The constants are in zodiac order, and MainActivity pairs values() by index with its button ids.
 */
package com.ralvovia.horoscope;

/**
 * The twelve signs in zodiac order. The constant names are stored in preferences and sent to the
 * horoscope service, so they must not change.
 */
public enum HoroscopeSign {
	Aries, Taurus, Gemini, Cancer, Leo, Virgo, Libra, Scorpio, Sagittarius, Capricorn, Aquarius, Pisces
}
