package net.gardadex.weather.forecast.accu.prefs;

/**
 * 风速单位， km/h , mph, m/s
 */

public @interface WindUnit {
    /**
     * initDefaults replaces UNSET with MPH, METRES_PER_SECOND or KMH based on the locale.
     */
    int UNSET = -1;
    int KMH = 0;
    int MPH = 1;
    int METRES_PER_SECOND = 2;
}
