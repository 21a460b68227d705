/*
 * Shows the current temperature with a separate unit letter, the condition icon and description,
 * and the location's name and local clock in each instance of the widget built from
 * widget_layout_4x2_transparent. updateAllWidgets calls updateWidget for every instance id. Each
 * call inflates a fresh layout, binds the refresh button, applies that instance's opacity and
 * sends a full update. refreshWidget, bindRefreshClick and showLoading are private, so only this
 * provider's own callbacks reach them. The refresh broadcast leads onReceive to show progress and
 * ask WorkScheduler to schedule updates.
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
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.util.WeatherIcons;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.prefs.TempUnit;
import net.gardadex.weather.forecast.accu.ui.main.HomeActivity;
import net.gardadex.weather.forecast.accu.work.WorkScheduler;

public class ClassicWeatherWidget42 extends AppWidgetProvider {
    /**
     * The refresh PendingIntent carries this action, and onReceive compares incoming actions
     * against it.
     */
    private static final String refreshAction = "net.gardadex.weather.forecast.accu.appwidget.ClassicWeatherWidget42.REFRSH";


    /**
     * Sends one bare layout, with only the refresh click bound, to all instances of this provider,
     * replacing whatever data they displayed.
     */
    private static void refreshWidget(Context context) {
        ComponentName theWidget = new ComponentName(context, ClassicWeatherWidget42.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_transparent);
        bindRefreshClick(context, views);
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        mgr.updateAppWidget(theWidget, views);
    }

    public static void updateWidget(Context context, int appWidgetId, Resource<CurrentConditionModel> currentConditionModelRes, Resource<DailyForecastModel> forecastModelRes, LocationModel locationModel) {
        // A missing resource leaves the instance as it is. A resource with null data still gets
        // background, clock, location and refresh click.
        if (currentConditionModelRes == null) {
            return;
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_transparent);

        // Needed on every call, since the freshly inflated layout would otherwise keep its loading
        // overlay.
        views.setViewVisibility(R.id.ly_progress, View.GONE);
        // Every full update replaces the previous RemoteViews, so the refresh click is rebound
        // each time.
        bindRefreshClick(context, views);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // background transparency configured per widget
        float alpha = AppWidgetConfig.getInstance().classicWidget42.getOpacity(appWidgetId);
        // Truncating cast: opacity 0.5 becomes alpha 127 on a black background.
        int alpha_real = (int) (alpha * 255);

        views.setInt(R.id.widget_root, "setBackgroundColor", Color.argb(alpha_real, 0, 0, 0));

        //时区
        if (locationModel != null && locationModel.getTimeZone() != null) {
            String timeZone = locationModel.getTimeZone().getName();

            // These views then show the location's local date and time instead of the device's.
            views.setString(R.id.tc_date, "setTimeZone", timeZone);
            views.setString(R.id.tc_time, "setTimeZone", timeZone);
            views.setString(R.id.tc_time_ap, "setTimeZone", timeZone);
            // The name is shown as is, with no separator prefix.
            views.setTextViewText(R.id.tv_location, locationModel.getLocationName());
        }

        // Only a present condition fills the icon, temperature, unit letter and body click.
        CurrentConditionModel condition = currentConditionModelRes.data;
        if (condition != null) {
            views.setImageViewResource(R.id.img_icon, WeatherIcons.getIconRes(condition.getIconId(), condition.isDayTime()));
            views.setTextViewText(R.id.tv_weather_desc,
                    condition.getWeatherDesc());

            if (AppSettings.getTempUnit(context) == TempUnit.CELSIUS) { // c
                // Math.round rounds half up, so 21.5 shows as "22°" with the unit letter "C" set
                // in its own view.
                views.setTextViewText(R.id.tv_temp, Math.round(condition.getTempC()) + "°");
                views.setTextViewText(R.id.tv_temp_unit, "C");
            } else {
                views.setTextViewText(R.id.tv_temp, Math.round(condition.getTempF()) + "°");
                views.setTextViewText(R.id.tv_temp_unit, "F");
            }

            // A tap on the widget body opens HomeActivity.
            views.setOnClickPendingIntent(R.id.widget_root, HomeActivity.createPendingIntent(context, "ACTION_FROM_WIDGET"));
        }
        // This full update also clears any loading state that showLoading left on this instance.
        appWidgetManager.updateAppWidget(appWidgetId, views);

    }

    private static void bindRefreshClick(Context context, RemoteViews views) {
        // The identical intent and request code 0 give the same PendingIntent on every call,
        // updated in place by FLAG_UPDATE_CURRENT.
        views.setOnClickPendingIntent(R.id.btn_refresh,
                PendingIntent.getBroadcast(context, 0, new Intent(context, ClassicWeatherWidget42.class).setAction(refreshAction), PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public static void updateAllWidgets(Context context, Resource<CurrentConditionModel>
            currentConditionModelRes, Resource<DailyForecastModel> forecastModelRes, LocationModel locationModel) {
        // Skips the instance-id lookup when there is no resource to draw.
        if (currentConditionModelRes == null) {
            return;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Each instance is updated on its own so its stored opacity applies.
        for (int appWidgetId : appWidgetManager.getAppWidgetIds(new ComponentName(context, ClassicWeatherWidget42.class))) {
            updateWidget(context, appWidgetId, currentConditionModelRes, forecastModelRes, locationModel);
        }
    }

    private static void showLoading(Context context) {
        ComponentName theWidget = new ComponentName(context,
                ClassicWeatherWidget42.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_transparent);
        // Sent as a partial update, so the current weather stays on screen beneath the progress
        // indicator until the next full update.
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
        // Logs a single event per deletion callback.
        Analytics.logEvent("移除Widget");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Runs when the first instance of this provider is placed, tagging the kind as classic_42.
        Analytics.logEvent("添加Widget");
        Analytics.logEvent("Widget相关","添加widget种类","classic_42");

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Intents without an action are ignored, including for the base dispatch.
        if (intent != null && intent.getAction() != null){

            String action = intent.getAction();
            switch (action) {
                case refreshAction:
                    // Shows progress on every instance, then asks WorkScheduler to schedule
                    // updates. Other actions go straight on to super.onReceive.
                    showLoading(context);
                    WorkScheduler.getInstance().scheduleUpdates();
                    break;

            }
            // The base class dispatches the standard widget broadcasts to the lifecycle callbacks.
            super.onReceive(context, intent);
        }
    }


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Ignores the given ids and resets all instances before scheduling updates.
        refreshWidget(context);
        WorkScheduler.getInstance().scheduleUpdates();
    }
}
