/*
 * IntentService that the 15-minute alarms from AlarmScheduler start with one of the two actions
 * below. onHandleIntent runs on the IntentService worker thread, one intent at a time, and passes
 * each intent to handleUpdateIntent.
 */
package net.gardadex.weather.forecast.accu.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

public class RemoteUpdateService extends IntentService {

    /**
     * AlarmScheduler sets these as intent actions; together with distinct data URIs they keep the
     * weather-data and periodic-check alarms apart.
     */
    public static final String ACTION_UPDATE_DATA =
            "net.gardadex.weather.forecast.accu.service.RemoteUpdateService.UPDATE_DATA";
    public static final String ACTION_UPDATE_ALERT =
            "net.gardadex.weather.forecast.accu.service.RemoteUpdateService.ACTION_UPDATE_ALERT";

    private static final String serviceName = "net.gardadex.weather.forecast.accu.service.RemoteUpdateService";

    public RemoteUpdateService() {
        // Names the worker thread that runs onHandleIntent.
        super("RemoteUpdateService");
    }

    private void refreshWeatherData(){
    }

    private void checkAlerts(){
    }

    private void handleUpdateIntent(Intent intent) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        handleUpdateIntent(intent);
    }
}
