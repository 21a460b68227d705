/*
 * Declares an empty class with no fields or methods.
 */
package net.gardadex.weather.forecast.accu.vip;

public class Marker {
}
