package net.gardadex.weather.forecast.accu.prefs;

/**
 * Pressure units; MBAR is the stored default.
 */
public @interface PressureUnit {
    int MBAR = 0;
    int BAR = 1;
    int PSI = 2;
    int INHG = 3;
    int MMHG = 4;
}
