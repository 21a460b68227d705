/*
 * Int constants for temperature units; UNSET (-1) marks no stored choice.
 */
package net.gardadex.weather.forecast.accu.prefs;

/**
 * 温度单位， 摄氏度/华氏度
 */

public @interface TempUnit {
    int UNSET = -1;
    int CELSIUS = 0;
    int FAHRENHEIT = 1;
}
