/*
 * AppWidgetProvider for a single widget layout. Data comes in through updateAllWidgets, which
 * redraws each placed widget with updateWidgetView from the current conditions, the daily forecast
 * and the location. The refresh button sends a broadcast back to this provider; onReceive then
 * shows a loading state and asks WorkScheduler to schedule updates, and onUpdate draws a bare
 * layout before scheduling the same way. Each draw builds a fresh RemoteViews, so every full
 * update must set all the views it needs, the refresh button included.
 */
package net.gardadex.weather.forecast.accu.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.Locale;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.util.WeatherIcons;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.prefs.TempUnit;
import net.gardadex.weather.forecast.accu.ui.main.HomeActivity;
import net.gardadex.weather.forecast.accu.work.WorkScheduler;

/**
 * 4x2 widget with the city's clock and date, the city, today's range and the current conditions.
 */
public class AppolloWidget extends AppWidgetProvider {
    private static final String REFRESH_ACTION = "net.gardadex.weather.forecast.accu.appwidget.AppolloWidget.REFRSH";

    /**
     * Pushes a layout with only the refresh button wired to every instance of this widget, so
     * placed widgets respond to a tap before any weather data is drawn.
     */
    public static void refreshWidget(Context context) {
        ComponentName widget = new ComponentName(context, AppolloWidget.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_appollo);
        bindRefreshButton(context, views);
        AppWidgetManager.getInstance(context).updateAppWidget(widget, views);
    }

    public static void updateWidgetView(Context context, int appWidgetId,
                                        Resource<CurrentConditionModel> currentWeatherRes,
                                        Resource<DailyForecastModel> dailyForecastRes,
                                        LocationModel locationModel) {
        // Without a current-weather resource nothing is drawn; a resource whose data is null still
        // hides the progress view and sets the city, the range and the refresh button.
        if (currentWeatherRes == null) return;
        RemoteViews weatherView = new RemoteViews(context.getPackageName(), R.layout.widget_weather_appollo);
        weatherView.setViewVisibility(R.id.ly_progress, View.GONE);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);

        if (locationModel != null) {
            if (locationModel.getTimeZone() != null) {
                String zoneId = locationModel.getTimeZone().getName();
                // Calls setTimeZone on both clock views, so the time and date follow the city's
                // zone and not the device's.
                weatherView.setString(R.id.tc_time, "setTimeZone", zoneId);
                weatherView.setString(R.id.tc_date, "setTimeZone", zoneId);
            }
            weatherView.setTextViewText(R.id.tv_city, locationModel.getLocationName());
        }

        // Takes the first forecast day as today, so the list must be non-empty; with no forecast
        // data, the range text keeps whatever the layout shows by default.
        if (dailyForecastRes != null && dailyForecastRes.data != null && dailyForecastRes.data.dailyForecasts != null && !dailyForecastRes.data.dailyForecasts.isEmpty()) {
            DailyForecastBean todayNode = dailyForecastRes.data.dailyForecasts.get(0);
            if (AppSettings.getTempUnit(context) == TempUnit.CELSIUS) {
                // The minimum comes first, so with 18 and 27 the text reads 18° / 27°.
                weatherView.setTextViewText(R.id.tv_temp_max_min,
                        String.format(Locale.getDefault(), "%d° / %d°", todayNode.getTempMinC(), todayNode.getTempMaxC()));
            } else {
                weatherView.setTextViewText(R.id.tv_temp_max_min,
                        String.format(Locale.getDefault(), "%d° / %d°", todayNode.getTempMinF(), todayNode.getTempMaxF()));
            }
        }

        CurrentConditionModel currentModel = currentWeatherRes.data;
        if (currentModel != null) {
            weatherView.setImageViewResource(R.id.img_weather_icon, WeatherIcons.getIconRes(currentModel.getIconId(), currentModel.isDayTime()));
            weatherView.setTextViewText(R.id.tv_weather_desc, currentModel.getWeatherDesc());
            if (AppSettings.getTempUnit(context) == TempUnit.CELSIUS) {
                // Rounds the reading, so 21.5 shows as 22°.
                weatherView.setTextViewText(R.id.tv_temp_value, Math.round(currentModel.getTempC()) + "°");
            } else {
                weatherView.setTextViewText(R.id.tv_temp_value, Math.round(currentModel.getTempF()) + "°");
            }
            // The tap target is set only when current data exists, so a widget drawn without that
            // data has no tap action on its root.
            weatherView.setOnClickPendingIntent(R.id.view_widget_root,
                    HomeActivity.createPendingIntent(context, "ACTION_FROM_WIDGET"));
        }
        bindRefreshButton(context, weatherView);

        // A full update replaces the widget's views, which also drops the changes showLoading
        // made.
        manager.updateAppWidget(appWidgetId, weatherView);
    }

    public static void bindRefreshButton(Context context, RemoteViews views) {
        // Request code 0 with FLAG_UPDATE_CURRENT gives every widget instance the same pending
        // intent, so a tap on any of them triggers the same refresh of all.
        views.setOnClickPendingIntent(R.id.btn_refresh, PendingIntent.getBroadcast(context, 0, new Intent(context, AppolloWidget.class).setAction(REFRESH_ACTION), PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public static void updateAllWidgets(Context context,
                                        Resource<CurrentConditionModel> currentWeatherRes,
                                        Resource<DailyForecastModel> dailyForecastRes,
                                        LocationModel locationModel) {
        if (currentWeatherRes == null) return;
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // An empty id array means no widget is placed, and nothing gets updated.
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, AppolloWidget.class));
        for (int id : ids) {
            updateWidgetView(context, id, currentWeatherRes, dailyForecastRes, locationModel);
        }
    }

    public static void showLoading(Context context) {
        ComponentName widget = new ComponentName(context, AppolloWidget.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_appollo);
        views.setViewVisibility(R.id.progress_bar, View.VISIBLE);
        views.setViewVisibility(R.id.btn_refresh, View.GONE);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // A partial update changes only these two views on every placed widget and keeps the rest
        // of what is shown.
        manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(widget), views);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without an action return here, before the base class sees them.
        if (intent == null || intent.getAction() == null) return;
        String action = intent.getAction();
        switch (action) {
            case REFRESH_ACTION:
                showLoading(context);
                WorkScheduler.getInstance().scheduleUpdates();
                break;
        }
        // The base class still handles the standard widget broadcasts, and that is how onUpdate
        // gets called.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        refreshWidget(context);
        WorkScheduler.getInstance().scheduleUpdates();
    }
}
