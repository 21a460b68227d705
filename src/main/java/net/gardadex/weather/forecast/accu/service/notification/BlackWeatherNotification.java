/*
 * Builds an ongoing weather notification with a dark layout, in a compact view and an expanded
 * view that both show the current temperature, today's high and low, the location, the description
 * and an icon. buildNotification reads the current conditions, the daily list and the location,
 * fills both RemoteViews, hands them to the builder inherited from BaseNotification and builds the
 * result. The expanded view also gets one row per following day. The hourly list is never read,
 * and the temperature unit setting picks Celsius or Fahrenheit for every figure shown.
 */
package net.gardadex.weather.forecast.accu.service.notification;

import android.app.Notification;
import android.content.Context;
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

public class BlackWeatherNotification extends BaseNotification
{

    protected BlackWeatherNotification(Context context, String channelId)
    {
        super(context, channelId);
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
        // Index 0 is treated as today: its high and low go into the header, and the day rows below
        // start at index 1.
        DailyForecastBean dailyForecastBean = dailyForecastModel.dailyForecasts.get(0);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_black_weather);
        RemoteViews largeRemoteViews = new RemoteViews(getPackageName(), R.layout.notification_black_weather_big);
        builder.setCustomContentView(remoteViews);
        builder.setCustomBigContentView(largeRemoteViews);
        // Any unit other than CELSIUS takes the Fahrenheit branch. The current reading is rounded
        // with Math.round, so 21.5 shows as 22 and -2.5 as -2, while the daily high and low are
        // used as returned.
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
        // Both views get the same text; with a high of 25 and a low of 14 the second line reads
        // 25°/14°, and the default locale decides the digits.
        remoteViews.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", temp));
        remoteViews.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", tempMax, tempMin));

        largeRemoteViews.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", temp));
        largeRemoteViews.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", tempMax, tempMin));

        builder.setTicker(String.format(Locale.getDefault(), "%d°", temp));
        // The small icon is picked from the same rounded value that the text shows.
        builder.setSmallIcon(NotificationIcons.forTemperature(temp));

        remoteViews.setTextViewText(R.id.tv_location, location.getLocationName());
        remoteViews.setTextViewText(R.id.tv_weather_text, currentCondition.getWeatherDesc());

        largeRemoteViews.setTextViewText(R.id.tv_location, location.getLocationName());
        largeRemoteViews.setTextViewText(R.id.tv_weather_text, currentCondition.getWeatherDesc());

        remoteViews.setImageViewResource(R.id.img_weather_icon, WeatherIcons.getIconRes(currentCondition.getIconId(), currentCondition.isDayTime()));
        largeRemoteViews.setImageViewResource(R.id.img_weather_icon, WeatherIcons.getIconRes(currentCondition.getIconId(), currentCondition.isDayTime()));

        // The expanded view lists the following days, at most six of them.
        int count = Math.min(7, dailyForecastModel.dailyForecasts.size());
        // Clears the container first so it holds only the day rows added by this call.
        largeRemoteViews.removeAllViews(R.id.notification_linear);
        // With seven or more days, i runs from 1 to 6; with three days it runs 1 and 2, giving two
        // rows; with a single day no row is added.
        for (int i = 1; i < count; i++)
        {
            DailyForecastBean item = dailyForecastModel.dailyForecasts.get(i);
            RemoteViews itemView = new RemoteViews(getPackageName(), R.layout.notification_black_item);

            if(getTemperatureUnit() == TempUnit.CELSIUS)
                itemView.setTextViewText(R.id.tv_week_temp, String.format(Locale.getDefault(), "%d°/%d°", item.getTempMaxC(), item.getTempMinC()));
            else
                itemView.setTextViewText(R.id.tv_week_temp, String.format(Locale.getDefault(), "%d°/%d°", item.getTempMaxF(), item.getTempMinF()));

            // The weekday label comes from the day's epoch millis together with the location's
            // time zone.
            itemView.setTextViewText(R.id.tv_week_day, DateFormatter.formatWeekDay(item.getEpochDateMillis(), location.getTimeZone().toTimeZone()));
            largeRemoteViews.addView(R.id.notification_linear, itemView);

            // Rows always show the day icon, passing true for the daytime flag.
            itemView.setImageViewResource(R.id.img_weekly_icon, WeatherIcons.getIconRes(item.getDayIcon(), true));
        }

        // Both views put the pending intent from createThemeSwitchIntent on the switch button, so
        // the tap works whether the notification is collapsed or expanded.
        remoteViews.setOnClickPendingIntent(R.id.btn_notification_switch_next, createThemeSwitchIntent());
        largeRemoteViews.setOnClickPendingIntent(R.id.btn_notification_switch_next, createThemeSwitchIntent());

        Notification notification = builder.build();
        // FLAG_ONGOING_EVENT marks the notification as ongoing, so the user cannot swipe it away.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;

        return notification;
    }
}
