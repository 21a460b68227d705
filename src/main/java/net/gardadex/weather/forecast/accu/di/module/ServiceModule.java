/*
 * Contributes Android injectors for three services into the service factory map; AppComponent
 * installs this module directly, so the services use application-level bindings.
 */
package net.gardadex.weather.forecast.accu.di.module;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import net.gardadex.weather.forecast.accu.service.LocNotificationService;
import net.gardadex.weather.forecast.accu.service.NotificationService;
import net.gardadex.weather.forecast.accu.service.brief.DailyWeatherService;

@Module
public abstract class ServiceModule {

  /**
   *  make the service injectable.
   *
   */
  @ContributesAndroidInjector
  abstract NotificationService contributeNotificationService();

  /**
   * As with NotificationService, this service is injected only when AndroidInjection.inject is
   * called with it.
   */
  @ContributesAndroidInjector
  abstract LocNotificationService contributeLocNotificationService();

  @ContributesAndroidInjector
  abstract DailyWeatherService contributeDailyWeatherService();

}
