/*
 * Schedules the app's background weather work with WorkManager and pushes loaded or cached weather
 * onto every home-screen widget type. One shared instance comes from getInstance. scheduleUpdates
 * runs an immediate RemoteUpdateWork and then a 15-minute periodic one, while the other two
 * schedule methods set up their own periodic workers, each under a unique name so a repeat call
 * replaces or keeps the job instead of adding one. onWeatherLoaded stores results in
 * WeatherRepository before refreshing widgets and the notification, and refreshWidgetsFromCache
 * redraws widgets from what that repository holds.
 */
package net.gardadex.weather.forecast.accu.work;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.appwidget.AppolloWidget;
import net.gardadex.weather.forecast.accu.appwidget.ClassicWeatherWidget21;
import net.gardadex.weather.forecast.accu.appwidget.ClassicWeatherWidget41;
import net.gardadex.weather.forecast.accu.appwidget.ClassicWeatherWidget42;
import net.gardadex.weather.forecast.accu.appwidget.ClockSenseWidget;
import net.gardadex.weather.forecast.accu.appwidget.NormalWeatherWidget42;
import net.gardadex.weather.forecast.accu.appwidget.WeatherDailyWidget;
import net.gardadex.weather.forecast.accu.appwidget.WeatherTransparentDailyWidget;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.service.NotificationService;
import net.gardadex.weather.forecast.accu.state.WeatherRepository;

public final class WorkScheduler {
  /**
   * These strings are WorkManager unique names and tags, which WorkManager persists, so changing
   * one leaves work already enqueued under the old value beyond the reach of the calls below.
   */
  public static final String UNIQUE_UPDATE_NAME = "WORK_UNIQUE_UPDATE_NAME";

  public static final String TAG_PERIODIC_UPDATE = "WORK_TAG_PRIODIC_UPDATE";

  public static final String UNIQUE_PERIODIC_CHECK_TASK = "WORK_UNIQUE_PERIODIC_CHECK_TAST";

  public static final String UNIQUE_PERIODIC_PERIODIC_TASK = "WORK_UNIQUE_PERIODIC_PERDIC_TAST";

  public static final String TAG_PERIODIC_TASKS = "WORK_TAG_PERDIC_TAST";

  public static final String UNIQUE_PERIODIC_LOCATION_PUSH = "WORK_UNIQUE_PERIODIC_LOCATION_PUSH";

  public static final String TAG_LOCATION_PUSH = "WORK_TAG_LOCATION_PUSH";

  /**
   * The holder class is loaded on the first call only, so the instance is created lazily and
   * exactly once.
   */
  public static WorkScheduler getInstance() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * Cancels every job in the app's WorkManager, not only the ones named in this class.
   */
  public static void cancelAll(Context context) {
    WorkManager.getInstance().cancelAllWork();
  }

  private void updateWidgets(Context context, Resource<CurrentConditionModel> currentConditions,
      Resource<DailyForecastModel> dailyForecasts, LocationModel currentLocation) {
    // Checking first avoids opening an analytics session and touching eight widget classes when
    // none is placed.
    if (!hasAnyWidget(context)) {
      return;
    }

    Analytics.startSession(context);

    // Each widget class redraws all of its own placed instances; hourly data is not passed, so
    // widgets see only current and daily data.
    ClassicWeatherWidget21.updateAllWidgets(context, currentConditions, dailyForecasts, currentLocation);
    ClassicWeatherWidget41.updateAllWidgets(context, currentConditions, dailyForecasts, currentLocation);
    ClassicWeatherWidget42.updateAllWidgets(context, currentConditions, dailyForecasts, currentLocation);
    NormalWeatherWidget42.updateAllWidgets(context, currentConditions, dailyForecasts, currentLocation);
    WeatherDailyWidget.updateAllWidgets(context, currentConditions, dailyForecasts, currentLocation);
    WeatherTransparentDailyWidget.updateAllWidgets(context, currentConditions, dailyForecasts, currentLocation);
    ClockSenseWidget.updateAllWidgets(context, currentConditions, dailyForecasts, currentLocation);
    AppolloWidget.updateAllWidgets(context, currentConditions, dailyForecasts, currentLocation);
    Analytics.endSession(context);
  }

  /**
   * An empty id array from AppWidgetManager means no widget of this provider class is placed.
   */
  private static boolean hasWidgetInstances(Context context, Class widgetClass) {
    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
    ComponentName widgetComponent = new ComponentName(context, widgetClass);

    int[] widgetIds = appWidgetManager.getAppWidgetIds(widgetComponent);

    return widgetIds.length > 0;
  }

  public static boolean hasAnyWidget(Context context) {
    List<Class> widgetClasses = new ArrayList<>();
    widgetClasses.add(ClassicWeatherWidget21.class);
    widgetClasses.add(ClassicWeatherWidget41.class);
    widgetClasses.add(ClassicWeatherWidget42.class);
    widgetClasses.add(WeatherTransparentDailyWidget.class);
    widgetClasses.add(NormalWeatherWidget42.class);
    widgetClasses.add(WeatherDailyWidget.class);
    widgetClasses.add(ClockSenseWidget.class);
    widgetClasses.add(AppolloWidget.class);
    // Stops at the first class with a placed widget, so false comes back only after all eight
    // report none.
    for (Class widgetClass : widgetClasses) {
      if (hasWidgetInstances(context, widgetClass)) {
        return true;
      }
    }
    return false;
  }

  public static boolean isUpdateNeeded(Context context) {
    return AppSettings.isNotificationOn(context) || WorkScheduler.hasAnyWidget(context);
  }

  public void onWeatherLoaded(Context context,
      Resource<CurrentConditionModel> currentConditions,
      Resource<List<HourlyForecastModel>> hourlyForecasts,
      Resource<DailyForecastModel> dailyForecasts,
      LocationModel currentLocation) {
    // Each part is stored only when it carries data, so a failed fetch keeps the last good value;
    // currentConditions itself must be non-null because its field is read directly.
    if (currentConditions.data != null) {
      WeatherRepository.getInstance().setCurrentConditions(currentConditions);
    }
    if (dailyForecasts.data != null) {
      WeatherRepository.getInstance().setDailyForecasts(dailyForecasts);
    }
    if (hourlyForecasts.data != null) {
      WeatherRepository.getInstance().setHourlyForecasts(hourlyForecasts);
    }
    if (currentLocation != null) {
      WeatherRepository.getInstance().setCurrentLocation(currentLocation);
    }

    // Widgets refresh only when current conditions arrived, even if other parts did.
    if (currentConditions.data != null) {
      updateWidgets(context, currentConditions, dailyForecasts, currentLocation);
    }

    if (AppSettings.isNotificationOn(context)) {
      NotificationService.startNotificationServiceIfEnabled(context);
    }
  }

  public void scheduleUpdates() {
    Context context = App.getAppContext();
    if (!WorkScheduler.isUpdateNeeded(context)) {
      return;
    }

    // Any pending or running one-off update under this name is cancelled before the zero-delay
    // request is enqueued.
    WorkManager.getInstance().cancelUniqueWork(UNIQUE_UPDATE_NAME);

    OneTimeWorkRequest request =
        new OneTimeWorkRequest.Builder(RemoteUpdateWork.class)
            .setInitialDelay(0, TimeUnit.MILLISECONDS)
            .build();
    WorkManager.getInstance().enqueueUniqueWork(UNIQUE_UPDATE_NAME, ExistingWorkPolicy.REPLACE, request).getResult();

    try {

      // 15 min is 900000 ms and the 5 min flex is 300000 ms, so each run falls in the last five
      // minutes of every period, and only while a network is connected.
      long intervalDelay = 15 * 60 * 1000;
      long flexDelay = 5 * 60 * 1000;

      Constraints constraints = new Constraints.Builder()
          .setRequiredNetworkType(NetworkType.CONNECTED)
          .build();

      PeriodicWorkRequest periodicRequest =
          new PeriodicWorkRequest.Builder(RemoteUpdateWork.class, intervalDelay, TimeUnit.MILLISECONDS, flexDelay, TimeUnit.MILLISECONDS)
              .setConstraints(constraints)
              .addTag(TAG_PERIODIC_UPDATE)
              .build();
      // REPLACE restarts the periodic schedule on each call, so the next run is timed from now.
      WorkManager.getInstance().enqueueUniquePeriodicWork(UNIQUE_PERIODIC_PERIODIC_TASK, ExistingPeriodicWorkPolicy.REPLACE, periodicRequest);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void scheduleLocationPush() {
    try {
      // 12 hours is 43200000 ms; with the 5 min flex a push runs within the final five minutes of
      // each period.
      long intervalDelay = TimeUnit.HOURS.toMillis(12);
      long flexDelay = 5 * 60 * 1000;

      Constraints constraints = new Constraints.Builder()
          .setRequiredNetworkType(NetworkType.CONNECTED)
          .build();

      PeriodicWorkRequest periodicRequest =
          new PeriodicWorkRequest.Builder(LocationPushWork.class, intervalDelay, TimeUnit.MILLISECONDS, flexDelay, TimeUnit.MILLISECONDS)
              .setConstraints(constraints)
              .addTag(TAG_LOCATION_PUSH)
              .build();
      // KEEP leaves an already scheduled push untouched, so repeated calls do not push its next
      // run back.
      WorkManager.getInstance().enqueueUniquePeriodicWork(UNIQUE_PERIODIC_LOCATION_PUSH, ExistingPeriodicWorkPolicy.KEEP, periodicRequest);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void schedulePeriodicTasks() {
    // Same period and flex as the periodic update, but without a try/catch, so an exception from
    // building or enqueuing reaches the caller.
    long intervalDelay = 15 * 60 * 1000;
    long flexDelay = 5 * 60 * 1000;

    Constraints constraints = new Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build();

    PeriodicWorkRequest periodicRequest =
        new PeriodicWorkRequest.Builder(PeriodicTasksWork.class, intervalDelay, TimeUnit.MILLISECONDS, flexDelay, TimeUnit.MILLISECONDS)
            .setConstraints(constraints)
            .addTag(TAG_PERIODIC_TASKS)
            .build();
    WorkManager.getInstance().enqueueUniquePeriodicWork(UNIQUE_PERIODIC_CHECK_TASK, ExistingPeriodicWorkPolicy.REPLACE, periodicRequest);
  }

  public void refreshWidgetsFromCache(Context context) {
    // Reads back the values onWeatherLoaded stores and hands them to the widgets unchanged, with
    // no check for missing data.
    LocationModel currentLocation = WeatherRepository.getInstance().getCurrentLocation().getValue();
    Resource<CurrentConditionModel> currentConditions = WeatherRepository.getInstance().getCurrentConditions().getValue();
    Resource<DailyForecastModel> dailyForecasts = WeatherRepository.getInstance().getDailyForecasts().getValue();

    updateWidgets(context, currentConditions, dailyForecasts, currentLocation);

  }

  public static final class SingletonHolder {
    private static final WorkScheduler INSTANCE = new WorkScheduler();
  }
}
