package net.gardadex.weather.forecast.accu.prefs;

/**
 * Kind of the chosen location: 0 the device location, 1 a saved city.
 */
public @interface TypeId {
}
