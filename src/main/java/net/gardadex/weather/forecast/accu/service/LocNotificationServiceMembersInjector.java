/*
 * Dagger members injector for LocNotificationService. injectMembers takes a fresh value from each
 * Provider on every call and writes the service's settings and repository fields. The static
 * inject methods set one field each when the caller already holds the instance. The
 * locationProvider field supplies the ForecastRepository, and injectLocationSource writes that
 * same repository field.
 */
package net.gardadex.weather.forecast.accu.service;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.repository.ForecastRepository;

public final class LocNotificationServiceMembersInjector implements MembersInjector<LocNotificationService> {
  private final Provider<AppSettings> settingsProvider;

  private final Provider<ForecastRepository> locationProvider;

  public LocNotificationServiceMembersInjector(
      Provider<AppSettings> settingsProvider,
      Provider<ForecastRepository> locationProvider) {
    this.settingsProvider = settingsProvider;
    this.locationProvider = locationProvider;
  }

  public static MembersInjector<LocNotificationService> create(
      Provider<AppSettings> settingsProvider,
      Provider<ForecastRepository> locationProvider) {
    return new LocNotificationServiceMembersInjector(settingsProvider, locationProvider);
  }

  @Override
  public void injectMembers(LocNotificationService instance) {
    instance.settings = settingsProvider.get();
    instance.repository = locationProvider.get();
  }

  public static void injectLocationSource(LocNotificationService instance,
      ForecastRepository repository) {
    instance.repository = repository;
  }

  public static void injectSettings(LocNotificationService instance,
      AppSettings settings) {
    instance.settings = settings;
  }
}
