/*
 * Picks the notification style class for a style constant and returns a new instance built with
 * the given context and channel id. The private constructor keeps the class to its static method.
 */
package net.gardadex.weather.forecast.accu.service.notification;

import android.content.Context;
import android.support.annotation.Nullable;

public final class NotificationFactory
{
    private NotificationFactory()
    {

    }

    @Nullable
    public static BaseNotification createNotification(Context context, @NotificationStyle int notificationStyle, String channelId)
    {
        // Each call creates a fresh object. No case here creates BlankWeatherNotification, and an
        // unmatched style returns null, so callers must handle null.
        switch (notificationStyle)
        {
            case NotificationStyle.STYLE_PLAIN:
                return new WeatherNotification(context, channelId);
            case NotificationStyle.STYLE_BLACK:
                return new BlackWeatherNotification(context, channelId);
            case NotificationStyle.STYLE_HOURLY_CHART:
                return new HourlyChartNotification(context, channelId);
            case NotificationStyle.STYLE_COLOR:
                return new ColorWeatherNotification(context, channelId);
            default:
                return null;
        }
    }
}
