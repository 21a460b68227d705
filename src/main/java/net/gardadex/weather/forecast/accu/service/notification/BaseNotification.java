/*
 * Shared base for the app's ongoing weather notifications: the constructor sets up one
 * NotificationCompat.Builder on the given channel, silent and at maximum priority, whose tap opens
 * HomeActivity, and subclasses fill that same builder in buildNotification before calling build.
 * Helpers give subclasses the package name for RemoteViews, the user's temperature unit from
 * AppSettings, and a PendingIntent that opens ThemeStyleActivity. Because the builder is a field,
 * values one buildNotification call sets stay on it for the next call unless overwritten.
 */
package net.gardadex.weather.forecast.accu.service.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;

import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.prefs.TempUnit;
import net.gardadex.weather.forecast.accu.ui.main.HomeActivity;
import net.gardadex.weather.forecast.accu.ui.style.ThemeStyleActivity;

public abstract class BaseNotification {
    protected final Context context;
    protected NotificationCompat.Builder builder;

    protected BaseNotification(Context context, String channelId) {
        this.context = context;
        builder = new NotificationCompat.Builder(context, channelId);
        Intent notificationIntent = HomeActivity.createIntent(context, "ACTION_FROM_NOTIFICATION");
        // NEW_TASK is needed to start an activity from a non-activity context such as a service;
        // CLEAR_TOP with SINGLE_TOP reuses a HomeActivity already on top instead of stacking
        // another copy.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With FLAG_UPDATE_CURRENT, an existing PendingIntent matching this intent is kept but
        // takes the new extras.
        PendingIntent resultIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setContentIntent(resultIntent);
        // Null sound and vibration plus setDefaults(0) let each rebuild update without alerting.
        builder.setSound(null);
        builder.setVibrate(null);
        builder.setAutoCancel(false);
        builder.setDefaults(0);
    }

    public PendingIntent createThemeSwitchIntent() {
        Intent themeSwitchIntent = ThemeStyleActivity.createIntent(context, "ACTION_SHOW_NOTIFICATION_THEME");
        themeSwitchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(context, 0, themeSwitchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public abstract Notification buildNotification(CurrentConditionModel currentCondition,
                                                   List<HourlyForecastModel> hourlyForecasts,
                                                   DailyForecastModel dailyForecast,
                                                   LocationModel location);

    final protected String getPackageName() {
        return context.getPackageName();
    }

    @TempUnit
    final protected int getTemperatureUnit() {
        return AppSettings.getTempUnit(context);
    }
}
