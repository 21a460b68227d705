/*
 * Schedules or cancels the twice-daily briefing. Below Lollipop it uses an AlarmManager repeating
 * alarm, and from Lollipop on it uses a JobScheduler job, which exists only from API 21.
 * scheduleBriefing cancels first, so repeated calls leave one schedule. The alarm starts
 * DailyWeatherService with ACTION_SHOW_BRIEFING, and cancelling also sends ACTION_CANCEL_SCHEDULE
 * to stop a running DailyWeatherService.
 */
package net.gardadex.weather.forecast.accu.service.brief;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import net.gardadex.weather.forecast.accu.prefs.AppSettings;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class BriefingScheduler {

    public static final long HALF_DAY_MILLIS = TimeUnit.HOURS.toMillis(12);

    /**
     * Returns 08:00 today when the current hour is before 8, otherwise 20:00 today; for example,
     * 06:30 gives 08:00 and 09:15 gives 20:00.
     */
    private static long nextBriefingTime() {
        final Calendar targetTime = Calendar.getInstance();
        final Calendar currentTime = Calendar.getInstance();
        targetTime.set(Calendar.HOUR_OF_DAY, 8);
        targetTime.set(Calendar.MINUTE, 0);
        targetTime.set(Calendar.SECOND, 0);
        if (currentTime.get(Calendar.HOUR_OF_DAY) < 8) {
            return targetTime.getTimeInMillis();
        }
        return targetTime.getTimeInMillis() + HALF_DAY_MILLIS;
    }

    public static void scheduleBriefing(Context context) {
        cancelBriefing(context);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            scheduleAlarm(context);
        } else {
            DailyWeatherJobService.scheduleJobWithDelay(context);
        }
    }

    public static void cancelBriefing(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cancelAlarm(context);
        } else {
            DailyWeatherJobService.cancelJob(context);
        }
        DailyWeatherService.sendAction(context, DailyWeatherService.ACTION_CANCEL_SCHEDULE);
    }

    public static boolean shouldShowBriefing(Context context) {
        return AppSettings.isDailyWeatherOn(context) && !AppSettings.isLockerOn(context);
    }

    private static void scheduleAlarm(Context context) {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context.getApplicationContext(), DailyWeatherService.class);
        // The data URI, action, component and request code must match cancelAlarm's intent,
        // because PendingIntent lookup compares them; a mismatch would leave the old alarm in
        // place.
        intent.setData(Uri.parse("alram://daily"));
        intent.setAction(DailyWeatherService.ACTION_SHOW_BRIEFING);
        PendingIntent recurringBriefing =
                PendingIntent.getService(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmMgr.cancel(recurringBriefing);
        long alarmTime = nextBriefingTime();
        // The first trigger is 12 hours after nextBriefingTime: at 06:30 the alarm first fires at
        // 20:00 today, at 09:15 it fires at 08:00 tomorrow, and after that every 12 hours.
        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP,
                alarmTime + HALF_DAY_MILLIS,
                HALF_DAY_MILLIS,
                recurringBriefing);
    }

    private static void cancelAlarm(Context context) {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context.getApplicationContext(), DailyWeatherService.class);
        intent.setAction(DailyWeatherService.ACTION_SHOW_BRIEFING);
        intent.setData(Uri.parse("alram://daily"));
        PendingIntent recurringBriefing =
                PendingIntent.getService(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmMgr.cancel(recurringBriefing);
    }
}
