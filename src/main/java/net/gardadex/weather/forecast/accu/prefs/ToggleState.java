/*
 * Int constants for an on/off state, with ON as 1 and OFF as 0.
 */
package net.gardadex.weather.forecast.accu.prefs;

public @interface ToggleState {
    int ON = 1;
    int OFF = 0;
}
