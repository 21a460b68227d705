/*
 * Keeps one ClassicWidgetConfig for each classic widget size behind a singleton that is created
 * lazily under synchronization. Each config stores a float per widget id in a private preferences
 * file, building the key from its own name and the id.
 */
package net.gardadex.weather.forecast.accu.appwidget;

import android.content.Context;
import android.content.SharedPreferences;

import net.gardadex.weather.forecast.accu.App;

/**
 * Per-widget settings of the classic widgets, kept by app widget id. The config screens write the
 * opacity and the providers read it when they draw.
 */
public class AppWidgetConfig {

    private static AppWidgetConfig instance;

    public final ClassicWidgetConfig classicWidget21 = new ClassicWidgetConfig("classic_21");
    public final ClassicWidgetConfig classicWidget41 = new ClassicWidgetConfig("classic_41");
    public final ClassicWidgetConfig classicWidget42 = new ClassicWidgetConfig("classic_42");

    public static synchronized AppWidgetConfig getInstance() {
        if (instance == null) {
            instance = new AppWidgetConfig();
        }
        return instance;
    }

    public static class ClassicWidgetConfig {
        private final String name;

        ClassicWidgetConfig(String name) {
            this.name = name;
        }

        private SharedPreferences preferences() {
            // Looked up on every call through App.getInstance(), so it needs App.onCreate to have
            // run first.
            return App.getInstance().getSharedPreferences("app_widget_config", Context.MODE_PRIVATE);
        }

        public float getOpacity(int appWidgetId) {
            // With name classic_41 and widget id 7 the key is classic_41_opacity_7, and an id with
            // nothing stored reads as 0.0.
            return preferences().getFloat(name + "_opacity_" + appWidgetId, 0.0f);
        }

        public void setOpacity(int appWidgetId, float opacity) {
            preferences().edit().putFloat(name + "_opacity_" + appWidgetId, opacity).apply();
        }
    }
}
