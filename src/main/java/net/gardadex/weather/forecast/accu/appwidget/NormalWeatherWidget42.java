/*
 * Drives a home screen weather widget built from the widget_layout_4x2_normal layout. It shows a
 * clock in the city's zone, the city name, today's range, and current conditions with a separate
 * unit letter over a condition-based background. updateAllWidgets fans the latest data out to each
 * placed instance through updateWidgetView, and each full rebuild re-binds the refresh button. A
 * refresh tap comes back to onReceive, which overlays progress through showLoading and asks
 * WorkScheduler to schedule updates. onUpdate resets all instances before scheduling. Nothing is
 * stored in the provider between calls.
 */
package net.gardadex.weather.forecast.accu.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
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
 * Implementation of App Widget functionality.
 */
public class NormalWeatherWidget42 extends AppWidgetProvider {
    /**
     * Action unique to this provider class. Refresh taps from this widget kind therefore reach
     * only this onReceive and do not share a PendingIntent with the other widget kinds.
     */
    private static final String REFRESH_ACTION = "net.gardadex.weather.forecast.accu.appwidget.NormalWeatherWidget42.REFRSH";

    /**
     * Full update of every instance to the plain layout with only the refresh click bound. Content
     * from earlier calls disappears until updateWidgetView runs.
     */
    public static void refreshWidget(Context context) {
        // Construct the RemoteViews object
        ComponentName widget = new ComponentName(context, NormalWeatherWidget42.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_normal);
        bindRefreshButton(context, views);
        AppWidgetManager.getInstance(context).updateAppWidget(widget, views);
    }

    // 更新小部件UI
    public static void updateWidgetView(Context context, int appWidgetId,
                                        Resource<CurrentConditionModel> currentWeatherRes,
                                        Resource<DailyForecastModel> dailyForecastRes,
                                        LocationModel locationModel) {
        // With no current-conditions resource the call does nothing at all. A resource holding
        // null data still updates the clock, city and range parts.
        if (currentWeatherRes == null) return;
        // Because this starts from the layout and is sent as a full update, the progress and
        // refresh visibility set by showLoading are undone. That is why the refresh click is bound
        // again below.
        RemoteViews weatherView = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_normal);
        // 隐藏progress,更新内容
        weatherView.setViewVisibility(R.id.ly_progress, View.GONE);
        bindRefreshButton(context, weatherView);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);

        // The zone and the city are set together, and only when the location carries a zone. A
        // location without a zone leaves both the clocks and the city text at their layout values.
        if (locationModel != null && locationModel.getTimeZone() != null) {
            // 时钟控件显示城市所在时区
            String zoneId = locationModel.getTimeZone().getName();
            weatherView.setString(R.id.tc_date, "setTimeZone", zoneId);
            weatherView.setString(R.id.tc_time, "setTimeZone", zoneId);
            weatherView.setString(R.id.tc_time_ap, "setTimeZone", zoneId);
            weatherView.setTextViewText(R.id.tv_location, locationModel.getLocationName());
        }

        // 处理每日数据
        if (dailyForecastRes != null && dailyForecastRes.data != null && dailyForecastRes.data.dailyForecasts != null && !dailyForecastRes.data.dailyForecasts.isEmpty()) {

            // The first forecast entry is treated as today. In Fahrenheit, a minimum of 54 and a
            // maximum of 68 render as "54° / 68 °", minimum first, with digits following the
            // device locale.
            DailyForecastBean todayNode = dailyForecastRes.data.dailyForecasts.get(0);

            if (AppSettings.getTempUnit(context) == TempUnit.CELSIUS) {
                weatherView.setTextViewText(R.id.tv_temp_max_min,
                        String.format(Locale.getDefault(), "%d°" + " / " + "%d " + "°",
                                todayNode.getTempMinC(), todayNode.getTempMaxC()));

            } else {
                weatherView.setTextViewText(R.id.tv_temp_max_min,
                        String.format(Locale.getDefault(), "%d°" + " / " + "%d " + "°",
                                todayNode.getTempMinF(), todayNode.getTempMaxF()));
            }
        }

        // 实时天气显示处理
        CurrentConditionModel currentModel = currentWeatherRes.data;
        if (currentModel != null) {
            // The icon and the background are both chosen from the same icon id and day-time flag,
            // so they change together.
            weatherView.setImageViewResource(R.id.img_icon, WeatherIcons.getIconRes(currentModel.getIconId(), currentModel.isDayTime()));
            weatherView.setImageViewResource(R.id.img_bg, WeatherIcons.getBackgroundResource(currentModel.getIconId(), currentModel.isDayTime()));
            weatherView.setTextViewText(R.id.tv_weather_desc, currentModel.getWeatherDesc());

            // 温度
            if (AppSettings.getTempUnit(context) == TempUnit.CELSIUS) {
                // The reading is rounded to the nearest whole number and the unit letter goes into
                // its own view. For example, 21.4 in Celsius shows "21°" beside "C".
                weatherView.setTextViewText(R.id.tv_temp, Math.round(currentModel.getTempC()) + "°");
                weatherView.setTextViewText(R.id.tv_temp_unit, "C");
            } else {
                weatherView.setTextViewText(R.id.tv_temp, Math.round(currentModel.getTempF()) + "°");
                weatherView.setTextViewText(R.id.tv_temp_unit, "F");
            }

            // 天气布局点击
            weatherView.setOnClickPendingIntent(R.id.widget_root,
                    HomeActivity.createPendingIntent(context, "ACTION_FROM_WIDGET"));
        }
        // 最后更新Widget
        manager.updateAppWidget(appWidgetId, weatherView);
    }

    // 点击刷新按钮
    public static void bindRefreshButton(Context context, RemoteViews views) {
        // Request code 0 with the same target and action resolves to one shared PendingIntent for
        // every instance. FLAG_UPDATE_CURRENT refreshes it instead of creating another.
        views.setOnClickPendingIntent(R.id.btn_refresh, PendingIntent.getBroadcast(context, 0, new Intent(context, NormalWeatherWidget42.class).setAction(REFRESH_ACTION), PendingIntent.FLAG_UPDATE_CURRENT));

    }

    // 全部天气数据
    public static void updateAllWidgets(Context context,
                                        Resource<CurrentConditionModel> currentWeatherRes,
                                        Resource<DailyForecastModel> dailyForecastRes,
                                        LocationModel locationModel) {
        // A null current resource stops the loop before any instance is touched. An empty id
        // array, with nothing placed, is also a no-op.
        if (currentWeatherRes == null) return;
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, NormalWeatherWidget42.class));
        for (int id : ids) {
            updateWidgetView(context, id, currentWeatherRes, dailyForecastRes, locationModel);
        }
    }

    /**
     * partiallyUpdateAppWidget merges, so every instance keeps its content and shows progress,
     * with refresh hidden.
     */
    public static void showLoading(Context context) {
        ComponentName widget = new ComponentName(context, NormalWeatherWidget42.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4x2_normal);
        views.setViewVisibility(R.id.progress_bar, View.VISIBLE);
        views.setViewVisibility(R.id.btn_refresh, View.GONE);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // The merge covers all ids of this provider in one call. The refresh button stays hidden
        // until the next full update rebuilds it.
        manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(widget), views);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // Passes straight to the base class, so a resized instance keeps the same layout and
        // content.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Logged once for each onDeleted call, however many ids that call carries.
        Analytics.logEvent("\u79fb\u9664Widget");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Analytics.logEvent("\u6dfb\u52a0Widget");
        // onEnabled runs only when the first instance of this kind appears, so these events are
        // not logged for later copies. The last argument tags the kind as normal_42.
        Analytics.logEvent("Widget\u76f8\u5173", "\u6dfb\u52a0widget\u79cd\u7c7b", "normal_42");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without an action return here, before the base class sees them.
        if (intent == null || intent.getAction() == null) return;
        String action = intent.getAction();
        switch (action) {
            case REFRESH_ACTION:
                // Progress is shown first, then updates are scheduled, so the tap gets immediate
                // feedback.
                showLoading(context);
                WorkScheduler.getInstance().scheduleUpdates();
                break;
        }
        // Every action, including this refresh, still goes to AppWidgetProvider, which dispatches
        // the system's widget broadcasts to the lifecycle callbacks.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Every instance is reset with one full update regardless of the ids passed, then updates
        // are scheduled.
        refreshWidget(context);
        WorkScheduler.getInstance().scheduleUpdates();
    }
}
