/*
 * Chooses between two status-bar drawables by the sign of a rounded temperature.
 */
package net.gardadex.weather.forecast.accu.util;

import android.support.annotation.DrawableRes;

import net.gardadex.weather.forecast.accu.R;

/**
 * Status-bar icon for a rounded temperature.
 */
public final class NotificationIcons {

    private NotificationIcons() {
    }

    @DrawableRes
    public static int forTemperature(int temperature) {
        // Only values below zero get the minus icon: -1 does and 0 does not.
        return temperature < 0 ? R.drawable.ic_notify_temp_minus : R.drawable.ic_notify_temp;
    }
}
