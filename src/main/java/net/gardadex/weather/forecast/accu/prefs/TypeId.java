package net.gardadex.weather.forecast.accu.prefs;

/**
 * Kind of the chosen location: the device location or a saved city.
 */
public @interface TypeId {
    int DEVICE_LOCATION = 0;
    int CITY = 1;
}
