/*
 * Builds an ongoing weather notification whose compact and expanded views show the current
 * temperature, today's high and low, the location, the description and an icon over a background
 * picked from the current condition. buildNotification reads the current conditions, the daily
 * list and the location, fills both RemoteViews, hands them to the inherited builder and builds
 * the result. getBackgroundRes turns the icon type from WeatherIcons into a drawable. The expanded
 * view adds one row per following day, and the hourly list is never read.
 */
package net.gardadex.weather.forecast.accu.service.notification;

import android.app.Notification;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.RemoteViews;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;
import java.util.Locale;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.prefs.TempUnit;
import net.gardadex.weather.forecast.accu.util.DateFormatter;
import net.gardadex.weather.forecast.accu.util.NotificationIcons;
import net.gardadex.weather.forecast.accu.util.WeatherIcons;

public class ColorWeatherNotification extends BaseNotification
{
    protected ColorWeatherNotification(Context context, String channelId)
    {
        super(context, channelId);
    }




    /**
     * Maps an icon type to a background drawable. Types 2 to 7 share the cloudy background, 8 and
     * 9 share the fog one, and 11 and 13 share the rain one. Any type outside 0 to 13, negatives
     * included, falls back to the same drawable as type 0, so type 5 gives the cloudy background
     * and type 20 the clear one.
     */
    @DrawableRes
    public int getBackgroundRes(int iconType)
    {
        switch (iconType)
        {
            case 0:
                return R.drawable.notify_color_bg_clear;
            case 1:
                return R.drawable.notify_color_bg_n_clear;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return R.drawable.notify_color_bg_cloudy;
            case 8:
            case 9:
                return R.drawable.notify_color_bg_fog;
            case 10:
                return R.drawable.notify_color_bg_haze;
            case 11:
            case 13:
                return R.drawable.notify_color_bg_rain;
            case 12:
                return R.drawable.notify_color_bg_snow;
            default:
                return R.drawable.notify_color_bg_clear;
        }
    }




    @Override
    public Notification buildNotification(CurrentConditionModel currentCondition, List<HourlyForecastModel> hourlyForecastModels, DailyForecastModel dailyForecastModel, LocationModel location)
    {
        // Returns null instead of a notification when any needed input is missing or the daily
        // list is empty, because index 0 below must exist to supply today's high and low.
        if (currentCondition == null
                || dailyForecastModel == null
                || dailyForecastModel.dailyForecasts == null
                || dailyForecastModel.dailyForecasts.isEmpty()
                || location == null)
        {
            return null;
        }

        int temp, tempMax, tempMin;
        // Index 0 is treated as today: its high and low fill the header, and the day rows start at
        // index 1.
        DailyForecastBean dailyForecastBean = dailyForecastModel.dailyForecasts.get(0);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_color_weather);
        RemoteViews largeRemoteViews = new RemoteViews(getPackageName(), R.layout.notification_color_weather_big);
        builder.setCustomContentView(remoteViews);
        builder.setCustomBigContentView(largeRemoteViews);
        // Any unit other than CELSIUS takes the Fahrenheit branch. The current reading is rounded
        // with Math.round, so 21.5 shows as 22 and -2.5 as -2; the daily high and low are used as
        // returned.
        if (getTemperatureUnit() == TempUnit.CELSIUS)
        {
            temp = Math.round(currentCondition.getTempC());
            tempMax = dailyForecastBean.getTempMaxC();
            tempMin = dailyForecastBean.getTempMinC();
        }
        else
        {
            temp = Math.round(currentCondition.getTempF());
            tempMax = dailyForecastBean.getTempMaxF();
            tempMin = dailyForecastBean.getTempMinF();
        }
        // Both views get the same text; a high of 25 and a low of 14 read 25°/14°, with digits
        // following the default locale.
        remoteViews.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", temp));
        remoteViews.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", tempMax, tempMin));

        largeRemoteViews.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", temp));
        largeRemoteViews.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", tempMax, tempMin));

        builder.setTicker(String.format(Locale.getDefault(), "%d°", temp));
        builder.setSmallIcon(NotificationIcons.forTemperature(temp));


        remoteViews.setTextViewText(R.id.tv_location, location.getLocationName());
        remoteViews.setTextViewText(R.id.tv_weather_text, currentCondition.getWeatherDesc());

        largeRemoteViews.setTextViewText(R.id.tv_location, location.getLocationName());
        largeRemoteViews.setTextViewText(R.id.tv_weather_text, currentCondition.getWeatherDesc());

        remoteViews.setImageViewResource(R.id.img_weather_icon, WeatherIcons.getIconRes(currentCondition.getIconId(), currentCondition.isDayTime()));
        largeRemoteViews.setImageViewResource(R.id.img_weather_icon, WeatherIcons.getIconRes(currentCondition.getIconId(), currentCondition.isDayTime()));

        // The background type comes from the same icon id and day flag as the icon above, so the
        // background and the icon follow one condition.
        largeRemoteViews.setImageViewResource(R.id.img_bg, getBackgroundRes(WeatherIcons.getIconType(currentCondition.getIconId(), currentCondition.isDayTime())));
        remoteViews.setImageViewResource(R.id.img_bg, getBackgroundRes(WeatherIcons.getIconType(currentCondition.getIconId(), currentCondition.isDayTime())));

        // The expanded view lists the following days, at most six of them.
        int count = Math.min(7, dailyForecastModel.dailyForecasts.size());
        // Clears the container first so it holds only the day rows added by this call.
        largeRemoteViews.removeAllViews(R.id.notification_linear);
        // With seven or more days, i runs from 1 to 6; with three days it runs 1 and 2; with a
        // single day no row is added.
        for (int i = 1; i < count; i++)
        {
            DailyForecastBean item = dailyForecastModel.dailyForecasts.get(i);
            // Rows reuse the item layout of the black style.
            RemoteViews itemView = new RemoteViews(getPackageName(), R.layout.notification_black_item);

            // Here the test is the reverse of the header's: rows show Fahrenheit only when the
            // unit is FAHRENHEIT, and any other unit shows Celsius.
            if(getTemperatureUnit() == TempUnit.FAHRENHEIT)
                itemView.setTextViewText(R.id.tv_week_temp, String.format(Locale.getDefault(), "%d°/%d°", item.getTempMaxF(), item.getTempMinF()));
            else
                itemView.setTextViewText(R.id.tv_week_temp, String.format(Locale.getDefault(), "%d°/%d°", item.getTempMaxC(), item.getTempMinC()));

            // The weekday label comes from the day's epoch millis together with the location's
            // time zone.
            itemView.setTextViewText(R.id.tv_week_day, DateFormatter.formatWeekDay(item.getEpochDateMillis(), location.getTimeZone().toTimeZone()));
            // The row is fully filled, with the day icon and a true daytime flag, before it is
            // added to the container.
            itemView.setImageViewResource(R.id.img_weekly_icon, WeatherIcons.getIconRes(item.getDayIcon(), true));
            largeRemoteViews.addView(R.id.notification_linear, itemView);
        }

        // Both views put the pending intent from createThemeSwitchIntent on the switch button, so
        // the tap works collapsed or expanded.
        remoteViews.setOnClickPendingIntent(R.id.btn_notification_switch_next, createThemeSwitchIntent());
        largeRemoteViews.setOnClickPendingIntent(R.id.btn_notification_switch_next, createThemeSwitchIntent());

        Notification notification = builder.build();
        // FLAG_ONGOING_EVENT marks the notification as ongoing, so the user cannot swipe it away.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;

        return notification;
    }
}
