package net.gardadex.weather.forecast.accu.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StringUtils {

    private static final String SEPARATOR = ",";

    private StringUtils() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Joins the items with commas; a null list gives null.
     */
    public static String listToString(List<String> list) {
        if (list == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            if (builder.length() > 0) {
                builder.append(SEPARATOR);
            }
            builder.append(item);
        }
        return builder.toString();
    }

    /**
     * Splits a string made by listToString. Never null, and the list can be changed.
     */
    public static List<String> stringToList(String str) {
        if (isEmpty(str)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(str.split(SEPARATOR)));
    }

    public static String toDisplayText(String str) {
        return str == null ? "" : str.trim();
    }
}
