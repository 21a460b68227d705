/*
 * Drives a clock-and-weather home screen widget built from the widget_weather_sense layout.
 * Callers pass current conditions, daily forecast and location to updateAllWidgets, which rebuilds
 * each placed instance through updateWidgetView. Each full rebuild binds the refresh button
 * through bindRefreshButton, and a tap broadcasts REFRESH_ACTION back to this provider. onReceive
 * answers that broadcast by overlaying a progress state with showLoading and asking WorkScheduler
 * to schedule updates. onUpdate does the same scheduling after first resetting every instance to
 * the bare layout. No state is kept between calls, since every update starts from a fresh
 * RemoteViews.
 */
package net.gardadex.weather.forecast.accu.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import net.gardadex.weather.forecast.accu.util.DisplayUtils;
import net.gardadex.weather.forecast.accu.util.WeatherIcons;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.prefs.TempUnit;
import net.gardadex.weather.forecast.accu.ui.main.HomeActivity;
import net.gardadex.weather.forecast.accu.work.WorkScheduler;

/**
 * Implementation of App Widget functionality.
 */
public class ClockSenseWidget extends AppWidgetProvider {
    /**
     * Broadcast action that links refresh taps to onReceive. It must match the action set in
     * bindRefreshButton, and it differs for each provider class, so each widget kind gets its own
     * PendingIntent.
     */
    private static final String REFRESH_ACTION = "net.gardadex.weather.forecast.accu.appwidget.ClockSenseWidget.REFRSH";


    /**
     * Replaces every instance of this provider with the untouched layout plus a bound refresh
     * button. Because this is a full update, any weather, clock zone or click target shown before
     * is dropped until updateWidgetView runs again.
     */
    public static void refreshWidget(Context context) {
        // Construct the RemoteViews object
        ComponentName widget = new ComponentName(context, ClockSenseWidget.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_sense);
        bindRefreshButton(context, views);
        AppWidgetManager.getInstance(context).updateAppWidget(widget, views);
    }

    // 更新小部件UI
    public static void updateWidgetView(Context context, int appWidgetId,
                                        Resource<CurrentConditionModel> currentWeatherRes,
                                        Resource<DailyForecastModel> dailyForecastRes,
                                        LocationModel locationModel) {

        // Without a current-conditions resource nothing is pushed, even when forecast and location
        // are present. A resource whose data is null still gives an update with only the location
        // and forecast parts filled.
        if (currentWeatherRes == null) return;
        // A fresh RemoteViews sent with updateAppWidget replaces the whole previous state. The
        // progress bar and hidden refresh button set by showLoading therefore fall back to the
        // layout's own values, and the refresh click has to be bound again here.
        RemoteViews weatherView = new RemoteViews(context.getPackageName(), R.layout.widget_weather_sense);
        // 隐藏progress,更新内容
        weatherView.setViewVisibility(R.id.ly_progress, View.GONE);
        bindRefreshButton(context, weatherView);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);

        if (locationModel != null) {
            // The four clock views switch to the location's zone because their setTimeZone(String)
            // method is called by name. Without a zone they keep the device zone, and without a
            // location the city text also keeps its layout value.
            if (locationModel.getTimeZone() != null) {
                // 时钟控件显示城市所在时区
                String zoneId = locationModel.getTimeZone().getName();
                weatherView.setString(R.id.tc_week, "setTimeZone", zoneId);
                weatherView.setString(R.id.tv_hour, "setTimeZone", zoneId);
                weatherView.setString(R.id.tc_munite, "setTimeZone", zoneId);
                weatherView.setString(R.id.tc_date, "setTimeZone", zoneId);
            }
            weatherView.setTextViewText(R.id.tv_city_sense, locationModel.getLocationName());
        }

        // The launch click on the time area is attached only on API 19 and above. Below that level
        // the time area has no click of its own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            weatherView.setOnClickPendingIntent(R.id.widget_time, PendingIntent.getActivity(context, 0, DisplayUtils.createLaunchIntent(), PendingIntent.FLAG_UPDATE_CURRENT));
        }

        // 处理每日数据
        if (dailyForecastRes != null && dailyForecastRes.data != null && dailyForecastRes.data.dailyForecasts != null && !dailyForecastRes.data.dailyForecasts.isEmpty()) {
            // Only the first forecast entry is used, as today. For example, a minimum of 12 and a
            // maximum of 20 give "12° / 20 °", minimum first. The unit setting is read on every
            // call, so a unit change shows on the next update.
            DailyForecastBean todayNode = dailyForecastRes.data.dailyForecasts.get(0);

            if (AppSettings.getTempUnit(context) == TempUnit.CELSIUS) {
                weatherView.setTextViewText(R.id.tv_temp_max_min_sense,
                        String.format(Locale.getDefault(), "%d°" + " / " + "%d " + "°",
                                todayNode.getTempMinC(), todayNode.getTempMaxC()));

            } else {
                weatherView.setTextViewText(R.id.tv_temp_max_min_sense,
                        String.format(Locale.getDefault(), "%d°" + " / " + "%d " + "°",
                                todayNode.getTempMinF(), todayNode.getTempMaxF()));
            }
        }

        // 实时天气显示处理
        CurrentConditionModel currentModel = currentWeatherRes.data;
        if (currentModel != null) {
            // The icon choice depends on both the icon id and the day-time flag, so the same
            // condition can show a different icon after dark.
            weatherView.setImageViewResource(R.id.img_weather_icon_sense, WeatherIcons.getSenseIconResource(currentModel.getIconId(), currentModel.isDayTime()));
            weatherView.setTextViewText(R.id.widget_sense_tem_value, currentModel.getWeatherDesc());

            // 温度
            if (AppSettings.getTempUnit(context) == TempUnit.CELSIUS) {
                // Math.round gives the nearest whole degree with halves rounded up. For example,
                // 21.5 becomes "22°" and -3.5 becomes "-3°".
                weatherView.setTextViewText(R.id.tv_temp_value_sense, Math.round(currentModel.getTempC()) + "°");

            } else {
                weatherView.setTextViewText(R.id.tv_temp_value_sense, Math.round(currentModel.getTempF()) + "°");
            }

            // 天气布局点击
            weatherView.setOnClickPendingIntent(R.id.view_widget_root_sense,
                    HomeActivity.createPendingIntent(context, "ACTION_FROM_WIDGET"));
        }

        // 最后更新Widget
        manager.updateAppWidget(appWidgetId, weatherView);
    }


    // 点击刷新按钮
    public static void bindRefreshButton(Context context, RemoteViews views) {
        // Request code 0 with the same component and action means every call resolves to the same
        // PendingIntent. FLAG_UPDATE_CURRENT keeps that intent up to date instead of creating a
        // new one.
        views.setOnClickPendingIntent(R.id.btn_refresh, PendingIntent.getBroadcast(context, 0, new Intent(context, ClockSenseWidget.class).setAction(REFRESH_ACTION), PendingIntent.FLAG_UPDATE_CURRENT));

    }

    // 全部天气数据
    public static void updateAllWidgets(Context context,
                                        Resource<CurrentConditionModel> currentWeatherRes,
                                        Resource<DailyForecastModel> dailyForecastRes,
                                        LocationModel locationModel) {

        // Instance ids are looked up by this provider's component, so other widget kinds are
        // untouched. When no instance is placed, the loop does nothing.
        if (currentWeatherRes == null) return;
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, ClockSenseWidget.class));
        for (int id : ids) {
            updateWidgetView(context, id, currentWeatherRes, dailyForecastRes, locationModel);
        }
    }

    /**
     * This is a partial update, a merge. Every instance keeps its current content and shows the
     * progress bar, with refresh hidden.
     */
    public static void showLoading(Context context) {
        ComponentName widget = new ComponentName(context, ClockSenseWidget.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_sense);
        views.setViewVisibility(R.id.progress_bar, View.VISIBLE);
        views.setViewVisibility(R.id.btn_refresh, View.GONE);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Both visibility changes apply to every instance of this provider at once. Only a later
        // full update from updateWidgetView or refreshWidget brings the refresh button back.
        manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(widget), views);
    }

    /**
     * Size and option changes only pass through to the base class, and the layout is not adapted
     * to the new size.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // One removal event is logged for each onDeleted call, and a single call may cover several
        // instances.
        Analytics.logEvent("\u79fb\u9664Widget");
    }

    @Override
    public void onDisabled(Context context) {
        // 完成移除完成后调用
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        // 添加第一个widget时调用
        super.onEnabled(context);
        // These two events are logged only when the first instance of this kind is placed. The
        // last argument tags the kind as clock_42.
        Analytics.logEvent("\u6dfb\u52a0Widget");
        Analytics.logEvent("Widget\u76f8\u5173", "\u6dfb\u52a0widget\u79cd\u7c7b", "clock_42");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without an action returns here, before the base class sees it.
        if (intent == null || intent.getAction() == null) return;
        String action = intent.getAction();
        switch (action) {
            case REFRESH_ACTION:
                // The progress overlay goes up before updates are scheduled, so the tap gets
                // visible feedback at once.
                showLoading(context);
                WorkScheduler.getInstance().scheduleUpdates();
                break;
        }
        // Every other action still reaches AppWidgetProvider, including the system's widget
        // broadcasts, which it routes to onUpdate, onDeleted and the other callbacks.
        super.onReceive(context, intent);

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // All instances are reset to the bare layout with refresh bound, whatever ids the system
        // passed. Updates are scheduled only after that reset.
        refreshWidget(context);
        WorkScheduler.getInstance().scheduleUpdates();
    }
}
