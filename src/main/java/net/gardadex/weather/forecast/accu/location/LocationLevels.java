/*
 * Integer level constants: -1 marks an unset level, then 0 and 1.
 */
package net.gardadex.weather.forecast.accu.location;

public @interface LocationLevels {
    int LEVEL_UNSET = -1;
    int LEVEL_ZERO = 0;
    int LEVEL_ONE = 1;
}
