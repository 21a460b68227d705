/*
 * Renders the current weather, today's forecast range and the location's local clock into every
 * instance of the home-screen widget built from widget_layout_2x1_transparent. Callers pass data
 * to updateAllWidgets, which calls updateWidget once per instance id. Each of those calls rebuilds
 * the layout from scratch, tints the background with that instance's stored opacity and pushes a
 * full update. The refresh button broadcasts refreshAction back to this provider, whose onReceive
 * shows the spinner through a partial update and asks WorkScheduler to schedule updates. onUpdate
 * likewise resets all instances to a bare layout with only the refresh click wired, then schedules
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

public class ClassicWeatherWidget21 extends AppWidgetProvider {
    /**
     * Broadcast action carried by the refresh button's PendingIntent. onReceive matches it in a
     * string switch, which compiles only because this field is a compile-time constant.
     */
    private static final String refreshAction = "net.gardadex.weather.forecast.accu.appwidget.ClassicWeatherWidget21.REFRSH";


    /**
     * Pushes a fresh layout holding only the refresh click to every instance of this provider at
     * once, addressed by ComponentName. Being a full update, it replaces whatever data those
     * instances showed until updateWidget runs again.
     */
    public static void refreshWidget(Context context) {
        ComponentName theWidget = new ComponentName(context, ClassicWeatherWidget21.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_2x1_transparent);
        bindRefreshClick(context, views);
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        mgr.updateAppWidget(theWidget, views);
    }

    public static void updateWidget(Context context, int appWidgetId, Resource<CurrentConditionModel>
            currentConditionModelRes, Resource<DailyForecastModel> forecastModelRes, LocationModel locationModel) {
        // A null resource means nothing is drawn and the instance keeps its previous views. A
        // non-null resource with null data still repaints the background, clock, location, range
        // and refresh click.
        if (currentConditionModelRes == null) {
            return;
        }

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_2x1_transparent);

        // Every update starts from a new RemoteViews, so the loading overlay has to be hidden
        // explicitly here.
        views.setViewVisibility(R.id.ly_progress, View.GONE);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // background transparency configured per widget
        float alpha = AppWidgetConfig.getInstance().classicWidget21.getOpacity(appWidgetId);
        // Opacity is scaled to an alpha byte and truncated by the cast, so 0.5 gives 127. That
        // alpha is then applied over pure black.
        int alpha_real = (int) (alpha * 255);
        views.setInt(R.id.widget_root, "setBackgroundColor", Color.argb(alpha_real, 0, 0, 0));

        // Setting the time zone on the date and time views makes them show the location's local
        // time rather than the device's. Without a time zone, those views keep the layout's
        // defaults.
        if (locationModel != null && locationModel.getTimeZone() != null) {
            String timeZone = locationModel.getTimeZone().getName();

            views.setString(R.id.tc_date, "setTimeZone", timeZone);
            views.setString(R.id.tc_time, "setTimeZone", timeZone);
            views.setString(R.id.tc_time_ap, "setTimeZone", timeZone);
            views.setTextViewText(R.id.tv_location, " | " + locationModel.getLocationName());
        }

        //max min
        if (forecastModelRes != null && forecastModelRes.data != null && forecastModelRes.data
                .dailyForecasts != null && !forecastModelRes.data.dailyForecasts.isEmpty()) {
            // The first daily entry is taken as today. The text puts the minimum first, so 12 and
            // 20 become "12° ~ 20 °".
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

        CurrentConditionModel condition = currentConditionModelRes.data;
        if (condition != null) {
            // The icon depends on both the condition's icon id and whether it is currently
            // daytime.
            views.setImageViewResource(R.id.img_icon, WeatherIcons.getIconRes(condition.getIconId(), condition.isDayTime()));
            views.setTextViewText(R.id.tv_weather_desc,
                    condition.getWeatherDesc());

            if (AppSettings.getTempUnit(context) == TempUnit.CELSIUS) { // c
                // Math.round rounds halves upward, so 21.5 shows as 22° and -2.5 shows as -2°.
                views.setTextViewText(R.id.tv_temp, Math.round(condition.getTempC()) + "°");

                views.setTextViewText(R.id.tv_feels_like, context.getString(R.string.real_feel_format, ""
                        + Math.round(condition.getRealFeelTempC())));
            } else {
                views.setTextViewText(R.id.tv_temp, Math.round(condition.getTempF()) + "°");

                views.setTextViewText(R.id.tv_feels_like, context.getString(R.string.real_feel_format, ""
                        + Math.round(condition.getRealFeelTempF())));
            }

            // Tapping the widget body opens HomeActivity, but this click is bound only once
            // current data exists.
            views.setOnClickPendingIntent(R.id.widget_root, HomeActivity.createPendingIntent(context, "ACTION_FROM_WIDGET"));
        }
        // The refresh click must be bound on every full update, because the new RemoteViews
        // replaces the earlier one along with its click bindings.
        bindRefreshClick(context, views);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    public static void bindRefreshClick(Context context, RemoteViews views) {
        // Request code 0 and FLAG_UPDATE_CURRENT, used with an identical intent, make every call
        // yield the same PendingIntent. The explicit target class ensures the broadcast reaches
        // this provider's onReceive.
        views.setOnClickPendingIntent(R.id.btn_refresh,
                PendingIntent.getBroadcast(context, 0, new Intent(context,
                        ClassicWeatherWidget21.class).setAction(refreshAction),
                        PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public static void updateAllWidgets(Context context, Resource<CurrentConditionModel>
            currentConditionModelRes, Resource<DailyForecastModel> forecastModelRes, LocationModel locationModel) {
        // Checked before looking up ids, so an absent resource costs no AppWidgetManager query.
        // updateWidget repeats the check for callers that use it directly.
        if (currentConditionModelRes == null) {
            return;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Each instance id gets its own update because opacity is stored per instance.
        for (int appWidgetId : appWidgetManager.getAppWidgetIds(new ComponentName(context, ClassicWeatherWidget21.class))) {
            updateWidget(context, appWidgetId, currentConditionModelRes, forecastModelRes, locationModel);
        }
    }

    public static void showLoading(Context context) {
        ComponentName theWidget = new ComponentName(context,
                ClassicWeatherWidget21.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_2x1_transparent);
        // A partial update merges just these two visibility changes into each instance's current
        // views, so the displayed weather stays visible while loading. The next full update starts
        // again from the layout and drops these changes.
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
        // Logs one analytics event per deletion callback, however many ids the callback carries.
        Analytics.logEvent("移除Widget");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // onEnabled runs when the first instance of this provider is placed, so these events count
        // the widget kind being added rather than every copy of it.
        Analytics.logEvent("添加Widget");
        Analytics.logEvent("Widget相关","添加widget种类","classic_21");
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Intents without an action are dropped here and never reach super.onReceive.
        if (intent != null && intent.getAction() != null){

            String action = intent.getAction();

            switch (action) {
                case refreshAction:
                    // Shows the spinner on all instances before asking WorkScheduler to schedule
                    // updates. The switch has no default, so other actions pass straight on to
                    // super.onReceive.
                    showLoading(context);
                    WorkScheduler.getInstance().scheduleUpdates();
                    break;

            }
            // The base class still dispatches the standard widget broadcasts to onUpdate,
            // onDeleted, onEnabled and the other callbacks.
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // The passed ids are ignored; refreshWidget resets every instance of this provider
        // together before updates are scheduled.
        refreshWidget(context);
        WorkScheduler.getInstance().scheduleUpdates();
    }
}
