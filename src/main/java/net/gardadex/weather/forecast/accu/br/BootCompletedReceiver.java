/*
 * Reschedules background work once the device has booted, reacting only to ACTION_BOOT_COMPLETED.
 * Weather updates are scheduled only if notifications, a widget or the locker feature is on, and
 * the daily briefing only if it is enabled. Location push and periodic tasks are scheduled on
 * every boot.
 */
package net.gardadex.weather.forecast.accu.br;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.service.brief.BriefingScheduler;
import net.gardadex.weather.forecast.accu.work.WorkScheduler;

public class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Returns on a null intent or any other action, so nothing is scheduled for them.
        if (intent == null || !Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }
        if (AppSettings.isNotificationOn(context) || WorkScheduler.hasAnyWidget(context) || AppSettings.isLockerOn(context)) {
            WorkScheduler.getInstance().scheduleUpdates();
        }

        if (AppSettings.isDailyWeatherOn(context)){
            BriefingScheduler.scheduleBriefing(context);
        }

        WorkScheduler.getInstance().scheduleLocationPush();
        WorkScheduler.getInstance().schedulePeriodicTasks();
    }
}
