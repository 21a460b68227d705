/*
 * Application class that sets up the process: onCreate stores the singleton, initializes
 * WorkManager, builds the dependency component, applies default settings and starts a remote
 * config fetch, in that order. The static helpers read from the stored instance, so they work only
 * after onCreate has run. A lifecycle callback injects each activity as it is created and keeps a
 * count of started minus stopped activities, which isInForeground reads.
 */
package net.gardadex.weather.forecast.accu;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

import javax.inject.Inject;

import net.gardadex.weather.forecast.accu.di.AppInjector;
import net.gardadex.weather.forecast.accu.di2.AppComponent;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.repository.RemoteConfigManager;

public class App extends Application implements HasActivityInjector, HasServiceInjector {

    private static final String LOCATION_ENABLED_KEY = "LOCATION_ENABLED";

    private static App instance;
    private int startedActivities;

    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    @Inject
    DispatchingAndroidInjector<Service> serviceInjector;

    @Inject
    RemoteConfigManager settingsRepository;

    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so that the static accessors have an instance for everything else onCreate
        // starts.
        instance = this;
        initWorkManager();
        // settingsRepository is used two lines below, so it must be injected by the time this call
        // returns; if it is still null there, onCreate fails with a NullPointerException.
        component = AppInjector.buildAppComponent(this);
        AppSettings.initDefaults(this);
        settingsRepository.fetchConfig();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppInjector.inject(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Starting activities A and B and then stopping A leaves the count at 1, so the
                // app still counts as being in the foreground.
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Uses a default configuration; it is protected so that a subclass can replace this setup.
     */
    protected void initWorkManager() {
        WorkManager.initialize(this, new Configuration.Builder().build());
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(instance);
    }

    public static boolean isInForeground() {
        return instance.startedActivities > 0;
    }

    public static void markLocationEnabled() {
        // Written with apply, so the write is asynchronous; isLocationEnabled reads the same key
        // and gives false when it is absent.
        getPreferences().edit().putBoolean(LOCATION_ENABLED_KEY, true).apply();
    }

    public static boolean isLocationEnabled() {
        return getPreferences().getBoolean(LOCATION_ENABLED_KEY, false);
    }

    public static boolean shouldScheduleWork() {
        return true;
    }

    public AppComponent getAppComponent() {
        return component;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }
}
