package net.gardadex.weather.forecast.accu.di.module;

import dagger.h;
import dagger.android.j;

import net.gardadex.weather.forecast.accu.service.LocNotificationService;
import net.gardadex.weather.forecast.accu.service.NotificationService;
import net.gardadex.weather.forecast.accu.service.brief.DailyWeatherService;

@h
public abstract class ServiceModule {

  /**
   *  make the service injectable.
   *
   */
  @j
  abstract NotificationService contributeNotificationService();

  /**
   * Each service listed here has a matching SubcomponentModule, so adding a service means adding
   * both.
   */
  @j
  abstract LocNotificationService contributeLocNotificationService();

  @j
  abstract DailyWeatherService contributeDailyWeatherService();

}
