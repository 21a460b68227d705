/*
 * Starts the local weather server once per process and points five address properties at it before
 * the app itself starts, and replaces WorkManager with one whose executors run each task on the
 * calling thread. placeDevice gives tests a granted location permission and a known last GPS fix.
 */
package net.gardadex.weather.forecast.accu;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.robolectric.shadows.ShadowApplication;

import weatherserver.WeatherServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric: points the app's address settings at the weather replacement
 * server on 127.0.0.1 and runs WorkManager synchronously, then starts the app as the manifest's App does.
 */
public class TestApp extends App {
    private static String serverUrl;

    @Override
    public void onCreate() {
        startServer();
        super.onCreate();
    }

    /**
     * Synchronized and guarded by the null check, so the server starts only on the first call,
     * whether from onCreate or a test; later calls return the same address.
     */
    public static synchronized String startServer() {
        if (serverUrl == null) {
            serverUrl = WeatherServer.start();
            for (String key : new String[]{"accu.api.base", "ipapi.base", "chinaz.base", "mylnikov.base", "radar.map.base"}) {
                System.setProperty(key, serverUrl);
            }
        }
        return serverUrl;
    }

    @Override
    protected void initWorkManager() {
        // Runnable::run for both executors makes enqueued work and internal tasks finish inside
        // the enqueue call, so tests see results without waiting.
        Configuration config = new Configuration.Builder()
                .setExecutor(Runnable::run)
                .setTaskExecutor(Runnable::run)
                .build();
        // setDelegate swaps the WorkManager singleton that getInstance returns.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(this, config,
                new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
    }

    /** Grants the location permission and puts the emulated device at the given place. */
    public static void placeDevice(Context context, double latitude, double longitude) {
        ShadowApplication app = shadowOf((android.app.Application) context.getApplicationContext());
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamped with the current time so the fix reads as fresh.
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }
}
