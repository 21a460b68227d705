/*
 * Drives the widget built from widget_layout_4x1_transparent, filling it with the current
 * condition, today's minimum and maximum, and the location's name and local clock.
 * updateAllWidgets passes the same data to updateWidget for each placed instance. Each call builds
 * a new RemoteViews, wires the refresh button, applies that instance's opacity and replaces the
 * instance's views. Pressing refresh sends refreshAction to this provider; onReceive then
 * partially updates every instance to show progress and asks WorkScheduler to schedule updates.
 * onUpdate resets all instances to an empty layout with only the refresh click, then schedules
 * updates.
 */
package net.gardadex.weather.forecast.accu.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.Locale;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.util.WeatherIcons;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.prefs.TempUnit;
import net.gardadex.weather.forecast.accu.ui.main.HomeActivity;
import net.gardadex.weather.forecast.accu.work.WorkScheduler;

/**
 * 显示今天的天气。
 */
public class ClassicWeatherWidget41 extends AppWidgetProvider {
    /**
     * Action string shared by bindRefreshClick and the switch in onReceive. It must stay a
     * constant expression to be usable as a case label.
     */
    private static final String refreshAction = "net.gardadex.weather.forecast.accu.appwidget.ClassicWeatherWidget41.REFRSH";


    /**
     * Replaces the views of all instances of this provider with a bare layout in which only the
     * refresh click is bound. Any data shown earlier is lost until updateWidget runs again.
     */
    public static void refreshWidget(Context context) {
        ComponentName theWidget = new ComponentName(context, ClassicWeatherWidget41.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x1_transparent);
        bindRefreshClick(context, views);
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        mgr.updateAppWidget(theWidget, views);
    }

    public static void updateWidget(Context context, int appWidgetId, Resource<CurrentConditionModel> currentConditionModelRes, Resource<DailyForecastModel> forecastModelRes, LocationModel locationModel) {
        // With no resource at all, the instance is left untouched. With a resource whose data is
        // null, everything except the condition fields and the body click is still drawn.
        if (currentConditionModelRes == null) {
            return;
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x1_transparent);
        // The layout is inflated fresh on each call, so the progress overlay has to be hidden
        // explicitly.
        views.setViewVisibility(R.id.ly_progress, View.GONE);
        // Bound before the data fields; the order does not matter, because all calls edit the same
        // RemoteViews before it is sent.
        bindRefreshClick(context, views);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // background transparency configured per widget
        float alpha = AppWidgetConfig.getInstance().classicWidget41.getOpacity(appWidgetId);
        // The cast truncates rather than rounds, so opacity 0.8 gives alpha 204 and 0.5 gives 127.
        int alpha_real = (int) (alpha * 255);
        views.setInt(R.id.widget_root, "setBackgroundColor", Color.argb(alpha_real, 0, 0, 0));

        //时区
        if (locationModel != null && locationModel.getTimeZone() != null) {
            String timeZone = locationModel.getTimeZone().getName();

            // Gives the date and time views the location's time zone, so they tick in that zone
            // instead of the device's.
            views.setString(R.id.tc_date, "setTimeZone", timeZone);
            views.setString(R.id.tc_time, "setTimeZone", timeZone);
            views.setString(R.id.tc_time_ap, "setTimeZone", timeZone);
            views.setTextViewText(R.id.tv_location, " | " + locationModel.getLocationName());
        }


        //max min
        if (forecastModelRes != null && forecastModelRes.data != null && forecastModelRes.data
                .dailyForecasts != null && !forecastModelRes.data.dailyForecasts.isEmpty()) {
            // Entry 0 is read as today's forecast. A minimum of 12 and a maximum of 20 produce
            // "12° ~ 20 °".
            DailyForecastBean todayForecast = forecastModelRes.data.dailyForecasts.get(0);
            int tempUnit = AppSettings.getTempUnit(context);
            if (tempUnit == TempUnit.CELSIUS) { //C
                views.setTextViewText(R.id.tv_temp_max_min,
                        String.format(Locale.getDefault(), "%d° ~ %d °",
                                todayForecast.getTempMinC(), todayForecast.getTempMaxC()));
            } else { //F
                views.setTextViewText(R.id.tv_temp_max_min,
                        String.format(Locale.getDefault(), "%d° ~ %d °",
                                todayForecast.getTempMinF(), todayForecast.getTempMaxF()));
            }
        }

        // Only a non-null condition fills the icon, description, temperature, feels-like text and
        // the body click.
        CurrentConditionModel condition = currentConditionModelRes.data;
        if (condition != null) {
            // The daytime flag selects between day and night variants of the icon for the same
            // icon id.
            views.setImageViewResource(R.id.img_icon, WeatherIcons.getIconRes(condition.getIconId(), condition.isDayTime()));
            views.setTextViewText(R.id.tv_weather_desc,
                    condition.getWeatherDesc());

            if (AppSettings.getTempUnit(context) == TempUnit.CELSIUS) { // c
                // Math.round rounds half up, so 21.5 becomes 22 and -0.5 becomes 0. The feels-like
                // value is rounded the same way before it fills the string resource's placeholder.
                views.setTextViewText(R.id.tv_temp, Math.round(condition.getTempC()) + "°");
                views.setTextViewText(R.id.tv_feels_like, context.getString(R.string.real_feel_format, ""
                        + Math.round(condition.getRealFeelTempC())));
            } else {
                views.setTextViewText(R.id.tv_temp, Math.round(condition.getTempF()) + "°");
                views.setTextViewText(R.id.tv_feels_like, context.getString(R.string.real_feel_format, ""
                        + Math.round(condition.getRealFeelTempF())));
            }

            // Opens HomeActivity from a tap on the widget body.
            views.setOnClickPendingIntent(R.id.widget_root, HomeActivity.createPendingIntent(context, "ACTION_FROM_WIDGET"));
        }
        // A full update, which replaces any loading state that showLoading set for this instance.
        appWidgetManager.updateAppWidget(appWidgetId, views);

    }

    public static void bindRefreshClick(Context context, RemoteViews views) {
        // The same explicit broadcast intent and request code 0 are used on every call, so
        // FLAG_UPDATE_CURRENT keeps a single matching PendingIntent for the refresh button.
        views.setOnClickPendingIntent(R.id.btn_refresh,
                PendingIntent.getBroadcast(context, 0, new Intent(context,
                        ClassicWeatherWidget41.class).setAction(refreshAction),
                        PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public static void updateAllWidgets(Context context, Resource<CurrentConditionModel>
            currentConditionModelRes, Resource<DailyForecastModel> forecastModelRes, LocationModel locationModel) {
        // Returning early avoids querying instance ids when there is nothing to draw.
        if (currentConditionModelRes == null) {
            return;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Looping per id lets each instance read its own opacity from AppWidgetConfig.
        for (int appWidgetId : appWidgetManager.getAppWidgetIds(new ComponentName(context, ClassicWeatherWidget41.class))) {
            updateWidget(context, appWidgetId, currentConditionModelRes, forecastModelRes, locationModel);
        }
    }

    public static void showLoading(Context context) {
        ComponentName theWidget = new ComponentName(context,
                ClassicWeatherWidget41.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x1_transparent);
        // Applied with partiallyUpdateAppWidget, so these visibility changes layer onto the
        // current views without clearing the shown weather. Only a later full update removes them.
        views.setViewVisibility(R.id.progress_bar, View.VISIBLE);
        views.setViewVisibility(R.id.btn_refresh, View.GONE);

        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        mgr.partiallyUpdateAppWidget(mgr.getAppWidgetIds(theWidget), views);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // One event per deletion callback, not one per removed id.
        Analytics.logEvent("移除Widget");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Fires only when the first instance of this provider appears, with classic_41 identifying
        // the widget kind.
        Analytics.logEvent("添加Widget");
        Analytics.logEvent("Widget相关","添加widget种类","classic_41");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent with no action skips the base dispatch entirely.
        if (intent != null && intent.getAction() != null){

            String action = intent.getAction();
            switch (action) {
                case refreshAction:
                    // Spinner first, then a request to WorkScheduler to schedule updates.
                    // Unmatched actions fall through to super.onReceive.
                    showLoading(context);
                    WorkScheduler.getInstance().scheduleUpdates();
                    break;

            }
            // Lets the base class route standard widget broadcasts to the lifecycle callbacks.
            super.onReceive(context, intent);
        }
    }


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Resets every instance, not just the ids passed in, then schedules updates.
        refreshWidget(context);
        WorkScheduler.getInstance().scheduleUpdates();
    }
}
