/*
 * Builds and posts a custom weather notification when the service is started with the push action.
 * A caller starts it through startNotificationService, and onStartCommand passes the intent to
 * handleIntent, which runs loadAndNotify on the matching action. That method picks a location
 * string from settings and asks the injected repository for location, current conditions and daily
 * forecast. It zips the three results into a NotificationPayload. showNotification then fills a
 * collapsed and an expanded RemoteViews using the user's unit settings and posts them under one
 * fixed id on the channel created in onCreate.
 */
package net.gardadex.weather.forecast.accu.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.arch.lifecycle.LifecycleService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.RemoteViews;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastBean;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;

import java.util.Locale;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.prefs.TempUnit;
import net.gardadex.weather.forecast.accu.repository.ForecastRepository;
import net.gardadex.weather.forecast.accu.rxbus.ObservableSchedulers;
import net.gardadex.weather.forecast.accu.ui.main.HomeActivity;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.util.DateFormatter;
import net.gardadex.weather.forecast.accu.util.NotificationIcons;
import net.gardadex.weather.forecast.accu.util.StringUtils;
import net.gardadex.weather.forecast.accu.util.WeatherIcons;

/**
 * Customized notification for push
 */
public class LocNotificationService extends LifecycleService {

    /**
     * The id is fixed, so each notify replaces the previous weather notification instead of adding
     * another.
     */
    private static final int NOTIFICATION_ID = 34;
    /**
     * Used both to create the channel and by the builder. On API 26 and later the two must match,
     * or the notification is not shown.
     */
    private static final String CHANNEL_ID = "WEATHER PUSH";

    private static final String SERVICE_NAME = "net.gardadex.weather.forecast.accu.service.LocNotificationService";

    /**
     * Callers must pass exactly this constant to startNotificationService; handleIntent ignores
     * every other action.
     */
    public static final String ACTION_SHOW_PUSH_NOTIFICATION = SERVICE_NAME + ".ACTION_SHOW_PUSH_NOTIFICAIONT";

    /**
     * Set by AndroidInjection in onCreate and null before that.
     */
    @Inject
    AppSettings settings;

    /**
     * Supplies the three streams zipped in loadAndNotify; injected in onCreate.
     */
    @Inject
    ForecastRepository repository;

    /**
     * Casts the resource payload. It runs inside map, so a wrong type becomes an error in that
     * branch rather than a crash here. The throws clause lets it serve as an Rx function
     * reference.
     */
    private static DailyForecastModel getDailyForecast(Resource resources) throws Exception {
        return (DailyForecastModel) resources.data;
    }

    /**
     * Same cast for the current-conditions branch. If data is null, RxJava 2's map rejects the
     * null result and treats it as an error.
     */
    private static CurrentConditionModel getCurrentCondition(Resource resource) throws Exception {
        return (CurrentConditionModel) resource.data;
    }

    private void createChannel() {
        // Channels exist only from API 26. On older versions the builder's channel id is ignored,
        // and the priority and defaults set in showNotification take effect instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Running this on every onCreate does no harm: creating a channel that already exists
            // keeps any settings the user has changed.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Weather Info", NotificationManager.IMPORTANCE_DEFAULT);
            //LED
            channel.enableLights(true);
            //LED color
            channel.setLightColor(Color.RED);
            //Show badge
            channel.setShowBadge(true);
            //Vibration
            channel.enableVibration(true);
            //No sound
            channel.setSound(null, null);

            // Lets the full content show on the lock screen.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * startService can throw, for example when the app is in the background on API 26 and later.
     * The exception is only printed, so the caller gets no sign that the start failed.
     */
    public static void startNotificationService(final Context context, final String action) {
        try {
            Intent intent = new Intent(context, LocNotificationService.class);
            intent.setAction(action);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The system can pass a null intent when it restarts the service. This check and the
     * null-action check below make such starts do nothing.
     */
    private void handleIntent(Intent intent) {
        if (intent == null)
            return;

        String action = intent.getAction();
        if (action == null) {
            return;
        }

        // Only the push action triggers work; every other action falls to the empty default.
        switch (action) {
            case ACTION_SHOW_PUSH_NOTIFICATION:
                loadAndNotify();
                break;
            default:break;
        }
    }

    /**
     * Nothing is shown without current conditions. The forecast may be null, in which case
     * sunrise, sunset and the min and max temperatures keep the values defined in the layouts.
     */
    private void showNotification(LocationModel local, CurrentConditionModel currentCondition,
                                  DailyForecastModel forecast) {

        if (currentCondition == null) {
            return;
        }

        // Logs the display and opens an analytics session, which is ended after notify.
        Analytics.logEvent("NEW推送通知展示次数");
        Analytics.startSession(this);

        // The small layout is the collapsed view and the big one the expanded view. Fields that
        // appear in both are set twice.
        RemoteViews notificationLayout = new RemoteViews(getPackageName(), R.layout.notification_weather_detail);
        RemoteViews notificationLayoutBig = new RemoteViews(getPackageName(), R.layout.notification_weather_detail_big);

        notificationLayout.setTextViewText(R.id.tv_weather_desc, currentCondition.getWeatherDesc());
        notificationLayoutBig.setTextViewText(R.id.tv_weather_desc, currentCondition.getWeatherDesc());

        notificationLayout.setTextViewText(R.id.tv_local,
                local.getLocationName() + ", " + local.getCountryName());
        notificationLayoutBig.setTextViewText(R.id.tv_local,
                local.getLocationName() + ", " + local.getCountryName());

        notificationLayout.setImageViewResource(R.id.img_weather,
                WeatherIcons.getIconRes(currentCondition.getIconId(),
                        currentCondition.isDayTime()));
        notificationLayoutBig.setImageViewResource(R.id.img_weather,
                WeatherIcons.getIconRes(currentCondition.getIconId(),
                        currentCondition.isDayTime()));

        // Math.round turns the temperature in the chosen unit into an int: 21.6 becomes 22, so the
        // label reads 22°. The same int picks the small icon further down.
        int temp = Math.round(AppSettings.getTempUnit(LocNotificationService.this) == TempUnit.CELSIUS ? currentCondition.getTempC() : currentCondition.getTempF());
        notificationLayout.setTextViewText(R.id.tv_temp,  Math.round(temp) + "°");
        notificationLayoutBig.setTextViewText(R.id.tv_temp, Math.round(temp) + "°");

        // The value is rounded, stored as a float, then rounded again for display: 18.5 gives 19
        // and the label 19°.
        float feelTemp = Math.round(AppSettings.getTempUnit(LocNotificationService.this) == TempUnit.CELSIUS ? currentCondition.getRealFeelTempC() : currentCondition.getRealFeelTempF());
        notificationLayoutBig.setTextViewText(R.id.tv_feel_temp, Math.round(feelTemp) + "°");

        //pressure
        switch (AppSettings.getPressureUnit(this)) {
            // Unit codes 0 to 4 select mbar, bar, psi, inHg or mmHg. Any other code leaves the
            // pressure text as the layout defines it.
            case 0:
                // Millibars are shown as a whole number: 1013.4 rounds to 1013 and prints with %d,
                // because Math.round returns an integer type.
                notificationLayoutBig.setTextViewText(R.id.tv_pressure, String.format(Locale.getDefault(), "%d%s", Math.round(currentCondition.getPressureMbar()), getString(R.string.mbar)));
                break;
            case 1:
                // The other units keep two decimals and use the default locale, so 29.921 prints
                // as 29.92, or 29,92 where a comma is the decimal mark.
                notificationLayoutBig.setTextViewText(R.id.tv_pressure, String.format(Locale.getDefault(), "%.2f%s", currentCondition.getPressureBar(), getString(R.string.bar)));
                break;
            case 2:
                notificationLayoutBig.setTextViewText(R.id.tv_pressure, String.format(Locale.getDefault(), "%.2f%s", currentCondition.getPressurePsi(), getString(R.string.psi)));
                break;
            case 3:
                notificationLayoutBig.setTextViewText(R.id.tv_pressure, String.format(Locale.getDefault(), "%.2f%s", currentCondition.getPressureInHg(), getString(R.string.inHg)));
                break;
            case 4:
                notificationLayoutBig.setTextViewText(R.id.tv_pressure, String.format(Locale.getDefault(), "%.2f%s", currentCondition.getPressureMmHg(), getString(R.string.mmHg)));
                break;
            default:
                break;
        }

        //uv
        notificationLayoutBig.setTextViewText(R.id.tv_uv, "" + Math.round(currentCondition.getUvIndex()));

        //humidity
        notificationLayoutBig.setTextViewText(R.id.tv_humidity, currentCondition.getRelativeHumidity() + "%");

        //daily forecast
        if (forecast != null && forecast.dailyForecasts != null && !forecast.dailyForecasts.isEmpty()) {
            // Only the first daily entry is used, as today's forecast.
            DailyForecastBean todayForecast = forecast.dailyForecasts.get(0);

            // A null sun object skips only sunrise and sunset; the min and max temperatures below
            // are still set.
            DailyForecastBean.RiseSetBean sun = todayForecast.getSun();
            //sunrise set
            if (sun != null) {
                String timeFormat;
                // Chooses between a 12-hour pattern with an am/pm marker and a 24-hour pattern.
                if (DateFormatter.is12HourFormat()) {
                    timeFormat = "h:mm a";
                } else {
                    timeFormat = "HH:mm";
                }
                // Times are formatted in the location's own time zone, not the device's, so a
                // distant city shows its local sunrise.
                String sunriseTime = DateFormatter.format(sun.getEpochRiseMillies(), timeFormat, local.getTimeZone().toTimeZone());
                String sunsetTime = DateFormatter.format(sun.getEpochSetMillies(), timeFormat, local.getTimeZone().toTimeZone());

                notificationLayoutBig.setTextViewText(R.id.tv_sunrise, sunriseTime);
                notificationLayoutBig.setTextViewText(R.id.tv_sunset, sunsetTime);
            }

            //temp min max
            float tempMin = Math.round(AppSettings.getTempUnit(LocNotificationService.this) == TempUnit.CELSIUS ? todayForecast.getTempMinC() : todayForecast.getTempMinF());
            // Min and max go into both layouts with arrow prefixes, rounded the same way as the
            // current temperature.
            notificationLayout.setTextViewText(R.id.tv_temp_min, "↓ " + Math.round(tempMin) + "°");
            notificationLayoutBig.setTextViewText(R.id.tv_temp_min, "↓ " + Math.round(tempMin) + "°");

            float tempMax = Math.round(AppSettings.getTempUnit(LocNotificationService.this) == TempUnit.CELSIUS ? todayForecast.getTempMaxC() : todayForecast.getTempMaxF());
            notificationLayout.setTextViewText(R.id.tv_temp_max, "↑ " + Math.round(tempMax) + "°");
            notificationLayoutBig.setTextViewText(R.id.tv_temp_max, "↑ " + Math.round(tempMax) + "°");
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(LocNotificationService.this, CHANNEL_ID);

        // The icon is picked from the rounded temperature in the user's unit, so the same weather
        // can give a different icon in Celsius than in Fahrenheit.
        notificationBuilder.setSmallIcon(NotificationIcons.forTemperature(temp));

        notificationBuilder.setCustomContentView(notificationLayout);

        notificationBuilder.setContent(notificationLayout);

        notificationBuilder.setCustomBigContentView(notificationLayoutBig);

        Intent intent = HomeActivity.createIntent(this, "ACTION_FROM_PUSH_NOTIFICATION");
        // NEW_TASK is needed to start an activity from a service context. CLEAR_TOP with
        // SINGLE_TOP reuses a HomeActivity already on top and delivers the intent to it instead of
        // creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching existing PendingIntent and
        // replaces its extras with this intent's.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0,intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Priority and the null sound take effect on versions before API 26, where there is no
        // channel.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setSound(null);
        notificationBuilder.setContentIntent(pendingIntent);

        // The same PendingIntent also serves as the full-screen intent, which the system may
        // launch directly instead of only showing the notification.
        notificationBuilder.setFullScreenIntent(pendingIntent, true);

        // Because the id is fixed, later posts update the notification already shown; this stops
        // those updates from alerting again. Defaults of 0 turn off the default sound, vibration
        // and lights.
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setDefaults(0);


        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

        Analytics.endSession(this);
    }

    /**
     * Subscriber callback for the zipped result; the throws clause matches Consumer.accept.
     */
    private void showNotificationFromPayload(NotificationPayload payload) throws Exception {
        showNotification(payload.location, payload.currentCondition, payload.forecast);
    }

    /**
     * zip combiner; it receives one emission from each branch, in argument order.
     */
    private static NotificationPayload combinePayload(final LocationModel location, final CurrentConditionModel currentCondition, final DailyForecastModel forecast) throws Exception {
        return new NotificationPayload(location, currentCondition, forecast);
    }

    @SuppressLint("CheckResult")
    private void loadAndNotify() {

        // Prefers the current location from the injected settings and falls back to the last saved
        // one. If both are empty, nothing is loaded and no notification appears.
        String localUrl = settings.getCurrentLocation();
        if (StringUtils.isEmpty(localUrl)) {
            localUrl = AppSettings.getLastLocal(LocNotificationService.this);
        }

        // zip pairs emissions by index. It takes the first location, the first current-conditions
        // result and, because of takeLast(1), only the final forecast emission, which waits for
        // that stream to complete. Subscription runs on the single scheduler.
        if (!StringUtils.isEmpty(localUrl)) {
            // Each branch turns errors into completion. zip emits only when all three branches
            // emit, so a failure in any branch means no notification at all, not a partial one.
            // Results arrive on the main thread, where RemoteViews and notify run. A failure while
            // building the notification likewise posts none.
            Observable.zip(repository.searchLocation(localUrl).onErrorResumeNext(Observable.empty()),
                    repository.getCurrentConditions(localUrl, true, false, false).map(LocNotificationService::getCurrentCondition).onErrorResumeNext(Observable.empty()),
                    repository.getDailyForecasts(10, localUrl, true, true, false).takeLast(1).map(LocNotificationService::getDailyForecast).onErrorResumeNext(Observable.empty()),
                    LocNotificationService::combinePayload)
                    .compose(ObservableSchedulers.subscribeOnSingleObservableTransformer())
                    .subscribe(this::showNotificationFromPayload, throwable -> { });
        }
    }

    @Override
    public void onCreate() {
        // Injection must happen before super.onCreate and before handleIntent runs, since settings
        // and repository are null until this call.
        AndroidInjection.inject(this);

        super.onCreate();

        // The channel exists before any notify, because onStartCommand only runs after onCreate.
        createChannel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Also ends the analytics session when the service is destroyed.
        Analytics.endSession(this);
    }

    @Override
    @SuppressLint("WrongConstant")
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Only dispatches the action. The load continues asynchronously after this method returns.
        handleIntent(intent);

        // The base call lets LifecycleService dispatch its start event, and its return value sets
        // how the system restarts the service.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Holds the three zip results; showNotificationFromPayload reads the fields directly.
     */
    private static class NotificationPayload {
        LocationModel location;
        CurrentConditionModel currentCondition;
        DailyForecastModel forecast;

        private NotificationPayload(LocationModel location, CurrentConditionModel currentCondition, DailyForecastModel forecast) {
            this.location = location;
            this.currentCondition = currentCondition;
            this.forecast = forecast;
        }
    }
}
