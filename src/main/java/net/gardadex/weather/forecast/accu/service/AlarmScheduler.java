/*
 * Sets and cancels repeating wake-up alarms on the elapsed-realtime clock. Each alarm starts a
 * service: a 12-hour alarm starts LocNotificationService, and two 15-minute alarms start
 * RemoteUpdateService with different actions. Each schedule method first cancels the alarm for the
 * matching PendingIntent, then sets a new repeating alarm that first fires one interval from now.
 * The private factories build those PendingIntents with request code 0 and FLAG_UPDATE_CURRENT,
 * giving each intent its own action and data URI so the system treats the three as different
 * PendingIntents.
 */
package net.gardadex.weather.forecast.accu.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 *  starting repeating alarms
 */
public final class AlarmScheduler {
    /**
     * 12 hours, which is 43,200,000 ms; used both as the delay before the first local push and as
     * the repeat period.
     */
    public static final long localPushInterval = TimeUnit.HOURS.toMillis(12L);
    /**
     * 15 minutes, which is 900,000 ms; shared by the weather-data alarm and the periodic-check
     * alarm, so both fire at the same cadence.
     */
    public static final long refreshInterval = TimeUnit.MINUTES.toMillis(15L);
    /**
     * Set as Intent data in the factories below; the data URI takes part in Intent equality, so
     * changing one of these values means a later cancel no longer matches an alarm set under the
     * old value.
     */
    public static final String localPushUri = "app:localpush";
    public static final String weatherDataUri = "app:perdic_weather_data";
    public static final String periodicCheckUri = "app:periodic_check";

    /**
     * Rebuilds the same PendingIntent used for scheduling; AlarmManager cancels by Intent
     * equality, so an equal PendingIntent removes the registered alarm.
     */
    public static void cancelLocalPushAlarm(Context context) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final PendingIntent pendingIntent = createLocalPushIntent(context);
        alarmManager.cancel(pendingIntent);
    }


    public static void scheduleLocalPush(Context context) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final PendingIntent pendingIntent = createLocalPushIntent(context);
        // Removing any alarm already set with an equal PendingIntent makes a repeat call restart
        // the countdown from now instead of keeping the old schedule.
        alarmManager.cancel(pendingIntent);
        // ELAPSED_REALTIME_WAKEUP counts time since boot, including sleep, and wakes the device;
        // wall-clock changes do not shift it. Example: called at elapsed 1,000,000 ms, the first
        // run is at 44,200,000 ms, then every 43,200,000 ms.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + localPushInterval,
                localPushInterval,
                pendingIntent);
    }

    public static void cancelLocalPush(Context context) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(createLocalPushIntent(context));
    }

    public static void scheduleWeatherData(Context context) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final PendingIntent pendingIntent = createWeatherDataIntent(context);
        alarmManager.cancel(pendingIntent);
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + refreshInterval,
                refreshInterval,
                pendingIntent);
    }

    public static void schedulePeriodicCheck(Context context) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final PendingIntent pendingIntent = createPeriodicCheckIntent(context);
        alarmManager.cancel(pendingIntent);
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + refreshInterval,
                refreshInterval,
                pendingIntent);
    }

    // Helpers

    private AlarmScheduler() {
    }

    private static PendingIntent createLocalPushIntent(Context context) {
        final Intent intent = new Intent(context.getApplicationContext(), LocNotificationService.class)
                .setAction("net.gardadex.weather.forecast.accu.service.LocNotificationService.ACTION_SHOW_PUSH_NOTIFICAIONT");
        intent.setData(Uri.parse(localPushUri));
        // Request code 0 is shared by all three factories, so only the action, data URI and target
        // class keep the PendingIntents apart; FLAG_UPDATE_CURRENT reuses a matching PendingIntent
        // and replaces its extras.
        return PendingIntent.getService(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static PendingIntent createWeatherDataIntent(Context context) {
        final Intent intent = new Intent(context.getApplicationContext(), RemoteUpdateService.class)
                .setAction(RemoteUpdateService.ACTION_UPDATE_DATA);
        intent.setData(Uri.parse(weatherDataUri));
        return PendingIntent.getService(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static PendingIntent createPeriodicCheckIntent(Context context) {
        final Intent intent = new Intent(context.getApplicationContext(), RemoteUpdateService.class)
                .setAction(RemoteUpdateService.ACTION_UPDATE_ALERT);
        intent.setData(Uri.parse(periodicCheckUri));
        return PendingIntent.getService(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
