/*
 * A lifecycle-aware service that keeps an ongoing weather notification in the foreground. onCreate
 * injects dependencies, registers a screen on/off receiver, posts a silent placeholder
 * notification and subscribes to LiveData from WeatherRepository and AppSettings. Each update
 * caches its value and calls refreshNotification, which rebuilds the notification through
 * NotificationFactory and reposts it under the same id, replacing the placeholder. Other
 * components drive the service through the static send* helpers, which start it with an action
 * that onStartCommand passes to handleAction. isForeground records whether startForeground has
 * run, so the placeholder is posted only once until the service leaves the foreground.
 */
package net.gardadex.weather.forecast.accu.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.arch.lifecycle.LifecycleService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.LocationModel;

import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.util.Analytics;
import net.gardadex.weather.forecast.accu.br.RemoteUpdateReceiver;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.service.notification.NotificationFactory;
import net.gardadex.weather.forecast.accu.state.WeatherRepository;

public class NotificationService extends LifecycleService {

    /**
     * One id serves three purposes: the channel created in startForegroundChannel, the check in
     * isNotificationChannelEnabled and the channel passed to NotificationFactory.
     */
    private static final String channelId= "WEATHER";
    private static final String packageName = "net.gardadex.weather.forecast.accu.service";
    private static final String actionSwitchOpenNotification = packageName + ".ACTION_SWITCH_OPEN_NOTIFICATION";
    private static final String actionSwitchCloseNotification = packageName + ".ACTION_SWITCH_CLOSE_NOTIFICATION";
    private static final String actionShowNotification = packageName + ".ACTION_SHOW_NOTIFICATION";
    private static final String actionSwitchTheme = packageName + ".ACTION_SWITCH_THEME";
    /**
     * The placeholder and the real weather notification both use this id, so each startForeground
     * call replaces the previous notification rather than adding another.
     */
    public static final int notificationId = 18;

    @Inject
    WeatherRepository weatherSource;
    @Inject
    AppSettings settings;

    /**
     * Set after every startForeground call and cleared by stopForegroundNotification and
     * onDestroy; startForegroundChannel only posts the placeholder while this is false.
     */
    private boolean isForeground = false;

    private CurrentConditionModel currentCondition;
    private List<HourlyForecastModel> hourlyForecasts;
    private DailyForecastModel dailyForecast;
    private LocationModel location;
    private BroadcastReceiver screenReceiver;

    private void registerScreenReceiver(){
        // The non-null check prevents registering a second receiver if this is called again;
        // onDestroy unregisters the receiver and nulls the field.
        if(screenReceiver != null){
            return;
        }
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenReceiver = new RemoteUpdateReceiver();
        registerReceiver(screenReceiver,screenFilter);
    }

    public static void sendCloseNotification(Context context){
        sendAction(context,actionSwitchCloseNotification);
    }

    private void handleAction(Intent intent) {
        if (intent == null){
            return;
        }

        String action = intent.getAction();
        if (action == null){
            return;
        }
        // Only the close and theme actions change anything here; other actions, such as show or
        // open, get nothing beyond the startForegroundChannel call in onStartCommand.
        switch (action){
            case actionSwitchCloseNotification:
                stopForegroundNotification();
                break;
            case actionSwitchTheme: // when notification theme is changed
                refreshNotification();
                break;
        }
    }

    private void updateLocation(LocationModel location){
        if (location != null) {
            this.location = location;
            refreshNotification();
        }
    }

    /**
     * The changed setting's value is ignored; any setting change triggers a full rebuild.
     */
    private void onSettingChanged(Integer integer) {
        refreshNotification();
    }

    private void updateHourlyForecast(Resource resource) {
        if (resource.data != null){
            // Raw cast of the Resource payload; a wrong element type would only surface later,
            // when the factory reads the list.
            hourlyForecasts = (List) resource.data;
            refreshNotification();
        }
    }

    /**
     * On Android O and later, an empty id returns false. A channel that does not exist yet returns
     * true, since it will be created with default importance. Otherwise the result is false only
     * when importance is 0 (IMPORTANCE_NONE, meaning the user blocked it). Below O, the app-wide
     * notification switch decides.
     */
    public static boolean isNotificationChannelEnabled(Context context, @Nullable String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!TextUtils.isEmpty(channelId)) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
                if (channel == null) {
                    return true;
                }
                return channel.getImportance() != 0;
            } else {
                return false;
            }
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    /**
     * Posts a minimum-priority, silent, lockscreen-secret placeholder on O and later, so the
     * service meets the startForeground requirement before any weather data arrives. Below O, or
     * when already foreground, it does nothing.
     */
    private void startForegroundChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isForeground) {
            NotificationChannel channel = new NotificationChannel(channelId, "Weather", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(false);
            channel.setSound(null,null);
            channel.setVibrationPattern(null);
            channel.enableVibration(false);
            channel.enableLights(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            final Notification notify = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.icon_weather_notification)
                    .setSound(null)
                    .setVibrate(null)
                    .setDefaults(0)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .build();
            startForeground(notificationId,notify);
            isForeground = true;
        }
    }

    public static void sendSwitchTheme(Context context){
        sendAction(context,actionSwitchTheme);
    }

    /**
     * Exceptions from startService are caught and printed, for example the IllegalStateException
     * that Android O and later throw when a background app starts a service, so callers never fail
     * because of this call.
     */
    public static void sendAction(Context context,String action) {
        try {
            Intent intent = new Intent(context, NotificationService.class);
            intent.setAction(action);
            context.startService(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void updateDailyForecast(Resource resource) {
        if (resource.data == null){
            return;
        }
        dailyForecast = (DailyForecastModel) resource.data;
        refreshNotification();
    }

    /**
     * Nothing is posted until notifications are enabled and a current condition has arrived.
     * Hourly, daily and location data may still be null when passed to the factory. A null result
     * from the factory keeps whatever notification is already shown.
     */
    private void refreshNotification(){
        if (!AppSettings.isNotificationOn(this)){
            return;
        }
        if (currentCondition == null){
            return;
        }
        final Notification notification;
            notification = NotificationFactory.createNotification(this, AppSettings.getNotificationTheme(this), channelId)
                    .buildNotification(currentCondition, hourlyForecasts, dailyForecast,location);

        if (notification == null) {
            return;
        }
        Analytics.startSession(this);
        startForeground(notificationId, notification);
        isForeground = true;
        Analytics.endSession(this);
    }

    public static void sendShowNotification(Context context) {
        sendAction(context,actionShowNotification);
    }

    private void updateCurrentCondition(@NonNull Resource resource) {
        if (resource.data == null){
            return;
        }
        currentCondition = (CurrentConditionModel) resource.data;
        refreshNotification();
    }

    /**
     * stopForeground(true) also removes the notification. Clearing isForeground first lets
     * startForegroundChannel immediately repost the placeholder when the locker setting is on,
     * which keeps the service in the foreground.
     */
    private void stopForegroundNotification() {
        try {
            stopForeground(true);
            isForeground = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (AppSettings.isLockerOn(this) || AppSettings.isLockerOn(this)){
            startForegroundChannel();
        }
    }

    public static void sendOpenNotification(Context context) {
        sendAction(context,actionSwitchOpenNotification);
    }

    /**
     * Returns without starting anything unless notifications or the locker are on. When the app is
     * in the foreground, a plain startService is enough. Otherwise, on O and later, it returns
     * without starting the service if the channel is blocked. Then startForegroundService is used,
     * which obliges the service to call startForeground soon; onCreate and onStartCommand do that
     * through startForegroundChannel.
     */
    public static void startNotificationServiceIfEnabled(Context context) {
        if (!AppSettings.isNotificationOn(context) && !AppSettings.isLockerOn(context)){
            return;
        }
        if(App.isInForeground()){
            context.startService(new Intent(context,NotificationService.class));
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            if(!isNotificationChannelEnabled(context,channelId)){
                return;
            }

        final Intent intent = new Intent(context, NotificationService.class);
        try {
            ContextCompat.startForegroundService(context,intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        // Injection must precede the observers below, which dereference weatherSource and
        // settings.
        AndroidInjection.inject(this);
        super.onCreate();
        registerScreenReceiver();
        startForegroundChannel();

        final NotificationService service = this;
        // Observers are bound to this service's lifecycle, so they stop delivering when the
        // service is destroyed. Each update path calls refreshNotification.
        weatherSource.getCurrentConditions().observe(this,notCondition -> service.updateCurrentCondition(notCondition));
        weatherSource.getDailyForecasts().observe(this,notForecast -> service.updateDailyForecast(notForecast));
        weatherSource.getHourlyForecasts().observe(this, hourlyForecast -> service.updateHourlyForecast(hourlyForecast));
        weatherSource.getCurrentLocation().observe(this,nextLocation -> service.updateLocation(nextLocation));
        settings.getSettingChanges().observe(this,notType -> service.onSettingChanged(notType));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isForeground = false;
        try {
            if (screenReceiver != null){
                unregisterReceiver(screenReceiver);
                screenReceiver = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Closes any Analytics session, matching the startSession call in refreshNotification.
        Analytics.endSession(this);
    }


    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A null intent means the system restarted the sticky service. Below O it returns at once.
        // On O and later it still posts the placeholder, because the restart may count as a
        // foreground-service start; handleAction ignores the null intent.
        if(intent == null){
           if(Build.VERSION.SDK_INT<Build.VERSION_CODES.O){
               return START_STICKY;
           }
        }
        startForegroundChannel();
        handleAction(intent);
        return START_STICKY;
    }
}
