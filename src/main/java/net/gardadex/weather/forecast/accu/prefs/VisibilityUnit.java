/*
 * Int constants for visibility units; AppSettings treats a missing value as KILOMETERS.
 */
package net.gardadex.weather.forecast.accu.prefs;

/**
 * 能见度单位 ， km/mile
 */

public @interface VisibilityUnit {
    int UNSET = -1;
    int KILOMETERS = 0;
    int MILES = 1;
}
