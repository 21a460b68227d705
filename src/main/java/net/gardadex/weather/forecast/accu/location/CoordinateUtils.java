/*
 * Rejects a latitude outside -90..90, a longitude outside -180..180, the exact point 0,0, and
 * values equal to Double.MIN_VALUE or Double.MAX_VALUE. Everything else counts as valid.
 */
package net.gardadex.weather.forecast.accu.location;

public class CoordinateUtils {

    public static boolean isValid(double latitude, double longitude) {
        if (latitude > 90 || latitude < -90) {
            return false;
        }
        if (longitude > 180 || longitude < -180) {
            return false;
        }
        if (latitude == 0 && longitude == 0) {
            return false;

        }
        if (latitude == Double.MIN_VALUE
                || longitude == Double.MIN_VALUE
                || latitude == Double.MAX_VALUE
                || longitude == Double.MAX_VALUE) {
            return false;
        }
        return true;
    }
}
