/*
 * Draws and refreshes the transparent daily weather widget: a header with today's range, up to
 * four later-day rows, and the current conditions. updateAllWidgets runs updateWidgetView for
 * every placed instance, and each run builds one RemoteViews from the layout and pushes it as a
 * full update. A tap on the refresh button sends REFRESH_ACTION back to this provider, so
 * onReceive first shows progress through a partial update and then asks WorkScheduler for updates.
 * onUpdate resets each instance to the bare layout with a working refresh button before scheduling
 * updates.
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
import java.util.TimeZone;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.util.DateFormatter;
import net.gardadex.weather.forecast.accu.util.WeatherIcons;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.prefs.TempUnit;
import net.gardadex.weather.forecast.accu.ui.main.HomeActivity;
import net.gardadex.weather.forecast.accu.work.WorkScheduler;

/**
 * The daily widget on a transparent background: header, days 1 to 4 and current conditions.
 */
public class WeatherTransparentDailyWidget extends AppWidgetProvider {
    /**
     * onReceive compares incoming actions to this string, and bindRefreshButton puts it on the
     * refresh intent, so the two must stay equal.
     */
    private static final String REFRESH_ACTION = "net.gardadex.weather.forecast.accu.appwidget.WeatherTransparentDailyWidget.REFRSH";


    /**
     * The ComponentName form of updateAppWidget replaces the views of every instance of this
     * provider, so each one goes back to its layout defaults with only the refresh click bound.
     */
    public static void refreshWidget(Context context) {
        // Construct the RemoteViews object
        ComponentName widget = new ComponentName(context, WeatherTransparentDailyWidget.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_transparent_daily);
        bindRefreshButton(context, views);
        AppWidgetManager.getInstance(context).updateAppWidget(widget, views);
    }

    // 更新小部件UI
    public static void updateWidgetView(Context context, int appWidgetId,
                                        Resource<CurrentConditionModel> currentWeatherRes,
                                        Resource<DailyForecastModel> dailyForecastRes,
                                        LocationModel locationModel) {

        // A null current resource skips the whole update, even when daily data is present.
        if (currentWeatherRes == null) return;
        RemoteViews weatherView = new RemoteViews(context.getPackageName(), R.layout.widget_weather_transparent_daily);
        // 隐藏progress,更新内容
        weatherView.setViewVisibility(R.id.ly_progress, View.GONE);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);

        // The device zone is used unless the location carries its own zone; this zone decides the
        // weekday label of each row.
        TimeZone tz = TimeZone.getDefault();
        if (locationModel != null) {
            weatherView.setTextViewText(R.id.tv_city, locationModel.getLocationName());
            if (locationModel.getTimeZone() != null) {
                tz = locationModel.getTimeZone().toTimeZone();
            }
        }

        //小部件周时间处理
        if (dailyForecastRes != null && dailyForecastRes.data != null && dailyForecastRes.data.dailyForecasts != null && !dailyForecastRes.data.dailyForecasts.isEmpty()) {
            // Rows are appended below, so the grid is cleared first; without this, each update
            // would stack another set of rows.
            weatherView.removeAllViews(R.id.grid_daily_weather);

            // Index 0 fills the header and indices 1 to 4 become rows; for example, 7 days give
            // min = 5 and four rows, while 2 days give the header and one row.
            int min = Math.min(5, dailyForecastRes.data.dailyForecasts.size());
            for (int i = 0; i < min; i++) {
                DailyForecastBean node = dailyForecastRes.data.dailyForecasts.get(i);
                if (i == 0) {
                    // The header shows the minimum first, for example "12° ~ 20 °", in the unit
                    // chosen in settings.
                    if (AppSettings.getTempUnit(context) == TempUnit.CELSIUS) {
                        weatherView.setTextViewText(R.id.tv_temp_max_min,
                                String.format(Locale.getDefault(), "%d°" + " ~ " + "%d " + "°",
                                        node.getTempMinC(), node.getTempMaxC()));

                    } else {
                        weatherView.setTextViewText(R.id.tv_temp_max_min,
                                String.format(Locale.getDefault(), "%d°" + " ~ " + "%d " + "°",
                                        node.getTempMinF(), node.getTempMaxF()));
                    }

                } else {
                    // Each later day is a nested RemoteViews that is added to the grid.
                    RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.widget_item_daily);
                    // A day's epoch near midnight can fall on different weekdays in different
                    // zones, which is why the location zone is passed.
                    view.setTextViewText(R.id.tv_week_day, DateFormatter.formatWeekDay(node.getEpochDateMillis(),tz));

                    if (AppSettings.getTempUnit(context) == TempUnit.CELSIUS) {
                        // Locale.ENGLISH keeps the digits Western in the row text, while the
                        // header uses the default locale.
                        view.setTextViewText(R.id.tv_item_temp, String.format(Locale.ENGLISH, "%d°/%d°", node.getTempMinC(), node.getTempMaxC()));

                    } else {
                        view.setTextViewText(R.id.tv_item_temp, String.format(Locale.ENGLISH, "%d°/%d°", node.getTempMinF(), node.getTempMaxF()));
                    }
                    // 获取日间天气
                    view.setImageViewResource(R.id.img_weather_item_icon, WeatherIcons.getIconRes(node.getDayIcon(), true));
                    // Rows are added in list order, so the grid shows days 1 to 4 in the order the
                    // forecast lists them.
                    weatherView.addView(R.id.grid_daily_weather, view);
                }
            }
        }
        // 实时天气显示处理
        CurrentConditionModel currentModel = currentWeatherRes.data;
        // Without current data, the icon, description and temperature keep their layout defaults.
        if (currentModel != null) {
            // The current icon follows the day or night flag, while the rows always ask for the
            // day icon.
            weatherView.setImageViewResource(R.id.img_weather_icon, WeatherIcons.getIconRes(currentModel.getIconId(), currentModel.isDayTime()));
            weatherView.setTextViewText(R.id.tv_weather_desc, currentModel.getWeatherDesc());
            // 温度
            if (AppSettings.getTempUnit(context) == TempUnit.CELSIUS) {
                // Math.round rounds half up, so 21.5 shows as "22°" and -0.5 as "0°".
                weatherView.setTextViewText(R.id.tv_temp_value, Math.round(currentModel.getTempC()) + "°");
            } else {
                weatherView.setTextViewText(R.id.tv_temp_value, Math.round(currentModel.getTempF()) + "°");
            }
        }

        // 天气布局点击
        weatherView.setOnClickPendingIntent(R.id.view_widget_root,
                HomeActivity.createPendingIntent(context, "ACTION_FROM_WIDGET"));
        // A full update replaces all earlier click bindings and the loading state set by
        // showLoading, so the refresh click is bound again here.
        bindRefreshButton(context, weatherView);

        // 最后更新Widget
        manager.updateAppWidget(appWidgetId, weatherView);
    }


    // 点击刷新按钮
    public static void bindRefreshButton(Context context, RemoteViews views) {
        // The explicit component makes the broadcast come back to this provider. With request code
        // 0 and FLAG_UPDATE_CURRENT, every call reuses one PendingIntent.
        views.setOnClickPendingIntent(R.id.btn_refresh, PendingIntent.getBroadcast(context, 0, new Intent(context, WeatherTransparentDailyWidget.class).setAction(REFRESH_ACTION), PendingIntent.FLAG_UPDATE_CURRENT));
    }

    // 全部天气数据
    public static void updateAllWidgets(Context context,
                                        Resource<CurrentConditionModel> currentWeatherRes,
                                        Resource<DailyForecastModel> dailyForecastRes,
                                        LocationModel locationModel) {
        // The same null guard as updateWidgetView, checked once here so no instance is touched.
        if (currentWeatherRes == null) return;
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // When no widget is placed, the array is empty and nothing runs.
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, WeatherTransparentDailyWidget.class));
        for (int id : ids) {
            updateWidgetView(context, id, currentWeatherRes, dailyForecastRes, locationModel);
        }
    }

    /**
     * This is a partial update. Each instance keeps its data and shows progress in place of its
     * refresh button until the next bind.
     */
    public static void showLoading(Context context) {
        ComponentName widget = new ComponentName(context, WeatherTransparentDailyWidget.class);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_weather_transparent_daily);
        // A partial update changes only these two views, so the weather already on screen stays in
        // place.
        views.setViewVisibility(R.id.progress_bar, View.VISIBLE);
        views.setViewVisibility(R.id.btn_refresh, View.GONE);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(widget), views);
    }

    /**
     * Any action other than REFRESH_ACTION falls through to super, which turns the standard widget
     * broadcasts into calls such as onUpdate. A null intent or action returns before super.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) return;
        String action = intent.getAction();
        switch (action) {
            case REFRESH_ACTION:
                showLoading(context);
                // Progress stays visible until a later full update through updateWidgetView
                // rebinds the button.
                WorkScheduler.getInstance().scheduleUpdates();
                break;
        }
        super.onReceive(context, intent);
    }

    /**
     * On a placement or system update, the instances go back to the bare layout before new data is
     * requested.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        refreshWidget(context);
        WorkScheduler.getInstance().scheduleUpdates();
    }
}
