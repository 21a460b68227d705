/*
 * Builds the plain ongoing notification: a single collapsed layout with the current temperature in
 * the user's unit, location and country, condition icon and description, filled into the builder
 * prepared by BaseNotification. Only the current conditions are required; hourly and daily data
 * are not used, and a missing location just leaves that text unset.
 */
package net.gardadex.weather.forecast.accu.service.notification;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.prefs.TempUnit;
import net.gardadex.weather.forecast.accu.util.NotificationIcons;
import net.gardadex.weather.forecast.accu.util.WeatherIcons;

public class WeatherNotification extends BaseNotification {
    protected WeatherNotification(Context context, String channelId) {
        super(context, channelId);
    }

    @Override
    public Notification buildNotification(CurrentConditionModel currentCondition,
                                          List<HourlyForecastModel> hourlyForecasts,
                                          DailyForecastModel dailyForecast,
                                          LocationModel location) {
        // Without current conditions nothing is built and null is returned.
        if (currentCondition == null)
            return null;
        // Rounded after choosing the unit, e.g. 21.6 °C shows as "22°", and the same value picks
        // the small status bar icon.
        int currTemp = Math.round(getTemperatureUnit() == TempUnit.CELSIUS ? currentCondition.getTempC() : currentCondition.getTempF());
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_weather_normal);
        remoteViews.setTextViewText(R.id.tv_temp, currTemp + "°");
        if (location != null)
            remoteViews.setTextViewText(R.id.tv_weather_location, location.getLocationName() + ", " + location.getCountryName());
        remoteViews.setImageViewResource(R.id.img_weather_icon, WeatherIcons.getIconRes(currentCondition.getIconId(),
                currentCondition.isDayTime()));
        remoteViews.setTextViewText(R.id.tv_weather_desc, currentCondition.getWeatherDesc());
        builder.setSmallIcon(NotificationIcons.forTemperature(currTemp));
        builder.setCustomContentView(remoteViews);
        builder.setContent(remoteViews);
        Notification notification = builder.build();
        // FLAG_NO_CLEAR keeps the notification from being removed by a clear-all action.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        remoteViews.setOnClickPendingIntent(R.id.btn_notification_switch_next, createThemeSwitchIntent());
        return notification;
    }
}
