/*
 * Sets App's three injected fields one at a time, through static methods that take the target
 * instance and the value to store. Each method only assigns, so calling one again replaces the
 * earlier value.
 */
package net.gardadex.weather.forecast.accu;

import android.app.Activity;
import android.app.Service;

import dagger.android.DispatchingAndroidInjector;

import net.gardadex.weather.forecast.accu.repository.RemoteConfigManager;

/**
 * Members injector for App. The fields are written directly, so they must stay package-private.
 */
public final class AppInjector {

  public static void injectActivityInjector(
      App instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectServiceInjector(
      App instance, DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectSettingsRepository(App instance, RemoteConfigManager settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}
