package net.gardadex.weather.forecast.accu.service.notification;

import android.content.Context;
import android.support.annotation.Nullable;

public final class NotificationFactory
{
    private NotificationFactory()
    {

    }

    /**
     * Styles 0 to 3 map to the plain, black, hourly chart and color notifications. Any other value
     * returns null, which callers must check.
     */
    @Nullable
    public static BaseNotification createNotification(Context context, @NotificationStyle int notificationStyle, String channelId)
    {
        switch (notificationStyle)
        {
            case 0:
                return new WeatherNotification(context, channelId);
            case 1:
                return new BlackWeatherNotification(context, channelId);
            case 2:
                return new HourlyChartNotification(context, channelId);
            case 3:
                return new ColorWeatherNotification(context, channelId);
            default:
                return null;
        }
    }
}
