package net.gardadex.weather.forecast.accu.prefs;

/**
 * Pressure unit values: 0 mbar (the stored default), 1 bar, 2 psi, 3 inHg, 4 mmHg.
 */
public @interface PressureUnit {
}
