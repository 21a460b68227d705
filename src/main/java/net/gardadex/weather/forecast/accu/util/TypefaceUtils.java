/*
 * Loads the app font from assets on first use and returns the same instance afterwards.
 */
package net.gardadex.weather.forecast.accu.util;

import android.graphics.Typeface;

import net.gardadex.weather.forecast.accu.App;

/**
 * The app font, loaded once from assets.
 */
public final class TypefaceUtils {
    private static final String FONT_PATH = "fonts/app_font.ttf";
    private static Typeface typeface;

    private TypefaceUtils() {
    }

    /**
     * Synchronized so that two threads cannot both load the font. The first call needs the App
     * context to be ready.
     */
    public static synchronized Typeface getTypeface() {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(App.getAppContext().getAssets(), FONT_PATH);
        }
        return typeface;
    }
}
