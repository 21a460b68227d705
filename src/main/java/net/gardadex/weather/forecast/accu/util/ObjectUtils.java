/*
 * Null-safe equality and null checks.
 */
package net.gardadex.weather.forecast.accu.util;

public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean equals(Object a, Object b) {
        // Two nulls are equal and a null never equals a non-null; otherwise a's equals decides.
        return a == b || (a != null && a.equals(b));
    }

    public static boolean isNonNull(Object o) {
        return o != null;
    }
}
