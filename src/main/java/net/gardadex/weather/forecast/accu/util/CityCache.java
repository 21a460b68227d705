package net.gardadex.weather.forecast.accu.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.gardadex.weather.forecast.accu.App;

/**
 * Keeps city lists as JSON in their own preferences file, one entry per key.
 */
public final class CityCache {

    private static final String PREFS_NAME = "CITY_CACHE";
    private static final Gson GSON = new Gson();

    private CityCache() {
    }

    private static SharedPreferences getPreferences() {
        return App.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static <T> void save(String key, List<T> list) {
        getPreferences().edit().putString(key, GSON.toJson(list)).apply();
    }

    /**
     * The list stored under the key, or null when there is none.
     */
    public static <T> List<T> load(String key, Class<T[]> type) {
        String json = getPreferences().getString(key, null);
        if (json == null) {
            return null;
        }
        T[] items = GSON.fromJson(json, type);
        return items == null ? null : new ArrayList<>(Arrays.asList(items));
    }
}
