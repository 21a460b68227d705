/*
 * getIconType turns a forecast icon id string into a category from 0 to 13. That category then
 * indexes three parallel drawable tables for the weather icon, background and sense icon. Moon
 * phase names are matched exactly to drawables and localized text. Wind speed becomes a Beaufort
 * level by scanning a table of upper limits.
 */
package net.gardadex.weather.forecast.accu.util;

import android.content.Context;
import android.support.annotation.DrawableRes;

import net.gardadex.weather.forecast.accu.R;

/**
 * Maps a forecast icon id (1 to 44) and day or night to a weather category, an icon and a
 * background. Categories: 0 clear, 1 clear night, 2 partly cloudy, 3 partly cloudy night,
 * 4 mostly cloudy, 5 mostly cloudy night, 6 cloudy, 7 overcast, 8 fog, 9 fog night, 10 haze,
 * 11 rain, 12 snow, 13 storm.
 */
public final class WeatherIcons {

    /**
     * Indexed by category, as are BACKGROUNDS and SENSE_ICONS, so each table must keep exactly
     * fourteen entries in category order. getIconType only returns indexes 0 to 13.
     */
    private static final int[] ICONS = {
            R.drawable.ic_weather_clear,
            R.drawable.ic_weather_clear_night,
            R.drawable.ic_weather_partly_cloudy,
            R.drawable.ic_weather_partly_cloudy_night,
            R.drawable.ic_weather_mostly_cloudy,
            R.drawable.ic_weather_mostly_cloudy_night,
            R.drawable.ic_weather_cloudy,
            R.drawable.ic_weather_overcast,
            R.drawable.ic_weather_fog,
            R.drawable.ic_weather_fog_night,
            R.drawable.ic_weather_haze,
            R.drawable.ic_weather_rain,
            R.drawable.ic_weather_snow,
            R.drawable.ic_weather_storm,
    };

    /**
     * Several categories share a background: 2, 4, 6 and 7 use the cloudy one, 3 and 5 the cloudy
     * night one, and 8, 9 and 10 the fog one.
     */
    private static final int[] BACKGROUNDS = {
            R.drawable.bg_weather_clear,
            R.drawable.bg_weather_clear_night,
            R.drawable.bg_weather_cloudy,
            R.drawable.bg_weather_cloudy_night,
            R.drawable.bg_weather_cloudy,
            R.drawable.bg_weather_cloudy_night,
            R.drawable.bg_weather_cloudy,
            R.drawable.bg_weather_cloudy,
            R.drawable.bg_weather_fog,
            R.drawable.bg_weather_fog,
            R.drawable.bg_weather_fog,
            R.drawable.bg_weather_rain,
            R.drawable.bg_weather_snow,
            R.drawable.bg_weather_storm,
    };

    /**
     * Grouped the same way as BACKGROUNDS, one entry per category.
     */
    private static final int[] SENSE_ICONS = {
            R.drawable.ic_sense_clear,
            R.drawable.ic_sense_clear_night,
            R.drawable.ic_sense_cloudy,
            R.drawable.ic_sense_cloudy_night,
            R.drawable.ic_sense_cloudy,
            R.drawable.ic_sense_cloudy_night,
            R.drawable.ic_sense_cloudy,
            R.drawable.ic_sense_cloudy,
            R.drawable.ic_sense_fog,
            R.drawable.ic_sense_fog,
            R.drawable.ic_sense_fog,
            R.drawable.ic_sense_rain,
            R.drawable.ic_sense_snow,
            R.drawable.ic_sense_storm,
    };

    /**
     * Upper wind speeds in m/s of Beaufort levels 0 to 11; faster is level 12.
     */
    private static final double[] BEAUFORT_LIMITS = {
            0.3, 1.6, 3.4, 5.5, 8.0, 10.8, 13.9, 17.2, 20.8, 24.5, 28.5, 32.7
    };

    private WeatherIcons() {
    }

    /**
     * Trims and parses the id. A null, empty or non-numeric id throws inside the try and is
     * treated as clear sky for the given time of day. Day or night matters only for id 11 and for
     * the fallback. For example, " 11 " at night gives 9, and 34 gives 1 even when isDay is true.
     */
    public static int getIconType(String iconId, boolean isDay) {
        int id;
        try {
            id = Integer.parseInt(iconId.trim());
        } catch (Exception e) {
            return isDay ? 0 : 1;
        }
        switch (id) {
            case 1:
            case 2:
                return 0;
            case 33:
            case 34:
                return 1;
            case 3:
            case 4:
                return 2;
            case 35:
            case 36:
                return 3;
            case 6:
                return 4;
            case 38:
                return 5;
            case 7:
                return 6;
            case 8:
                return 7;
            case 11:
                return isDay ? 8 : 9;
            case 5:
            case 37:
                return 10;
            case 12:
            case 13:
            case 14:
            case 18:
            case 26:
            case 39:
            case 40:
                return 11;
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 29:
            case 43:
            case 44:
                return 12;
            case 15:
            case 16:
            case 17:
            case 41:
            case 42:
                return 13;
            // Unlisted ids fall back to clear day or clear night. This covers 9, 10, 27, 28 and 30
            // to 32, and any number outside 1 to 44.
            default:
                return isDay ? 0 : 1;
        }
    }

    @DrawableRes
    public static int getIconRes(String iconId, boolean isDay) {
        // Example: "18" by day is category 11, so this returns the rain icon.
        return ICONS[getIconType(iconId, isDay)];
    }

    @DrawableRes
    public static int getBackgroundResource(String iconId, boolean isDay) {
        return BACKGROUNDS[getIconType(iconId, isDay)];
    }

    @DrawableRes
    public static int getSenseIconResource(String iconId, boolean isDay) {
        return SENSE_ICONS[getIconType(iconId, isDay)];
    }

    @DrawableRes
    public static int moonPhaseIconResource(Context context, String phase) {
        // A null phase, "New" and any unknown name all get the new-moon drawable. Matching is
        // exact and case-sensitive.
        if (phase == null) {
            return R.drawable.ic_moon_new;
        }
        switch (phase) {
            case "WaxingCrescent":
                return R.drawable.ic_moon_waxing_crescent;
            case "First":
                return R.drawable.ic_moon_first_quarter;
            case "WaxingGibbous":
                return R.drawable.ic_moon_waxing_gibbous;
            case "Full":
                return R.drawable.ic_moon_full;
            case "WaningGibbous":
                return R.drawable.ic_moon_waning_gibbous;
            case "Last":
                return R.drawable.ic_moon_last_quarter;
            case "WaningCrescent":
                return R.drawable.ic_moon_waning_crescent;
            default:
                return R.drawable.ic_moon_new;
        }
    }

    /**
     * An unknown phase name is returned as it is.
     */
    public static String getMoonPhaseText(Context context, String phase) {
        // Null gives an empty string. Names must match exactly, so "full" comes back unchanged
        // instead of localized.
        if (phase == null) {
            return "";
        }
        switch (phase) {
            case "New":
                return context.getString(R.string.moon_phase_new);
            case "WaxingCrescent":
                return context.getString(R.string.moon_phase_waxing_crescent);
            case "First":
                return context.getString(R.string.moon_phase_first_quarter);
            case "WaxingGibbous":
                return context.getString(R.string.moon_phase_waxing_gibbous);
            case "Full":
                return context.getString(R.string.moon_phase_full);
            case "WaningGibbous":
                return context.getString(R.string.moon_phase_waning_gibbous);
            case "Last":
                return context.getString(R.string.moon_phase_last_quarter);
            case "WaningCrescent":
                return context.getString(R.string.moon_phase_waning_crescent);
            default:
                return phase;
        }
    }

    /**
     * Returns the index of the first limit above the speed, so a speed equal to a limit moves up a
     * level. For example, 5.4 gives 3 and 5.5 gives 4. Negative speeds give 0. Any speed of 32.7
     * or more gives 12, and NaN fails every comparison, so it also gives 12.
     */
    public static int getBeaufortLevel(double speedMs) {
        for (int level = 0; level < BEAUFORT_LIMITS.length; level++) {
            if (speedMs < BEAUFORT_LIMITS[level]) {
                return level;
            }
        }
        return BEAUFORT_LIMITS.length;
    }
}
