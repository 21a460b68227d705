package net.gardadex.weather.forecast.accu.br;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.gardadex.weather.forecast.accu.work.WorkScheduler;

/**
 * Registered at runtime by NotificationService for screen on/off. Turning the screen on asks for a
 * weather refresh.
 */
public class RemoteUpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            WorkScheduler.getInstance().scheduleUpdates();
        }
    }
}
