/*
 * Dagger members injector for NotificationService. injectMembers takes a fresh value from each
 * Provider on every call and writes the weatherSource and settings fields, which onCreate needs
 * before it subscribes to LiveData. The static inject methods set one field each on an existing
 * instance. create simply wraps the two providers in a new injector.
 */
package net.gardadex.weather.forecast.accu.service;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.state.WeatherRepository;

public final class NotificationServiceMembersInjector implements MembersInjector<NotificationService> {
  private final Provider<WeatherRepository> weatherSourceProvider;

  private final Provider<AppSettings> settingsProvider;

  public NotificationServiceMembersInjector(
      Provider<WeatherRepository> weatherSourceProvider,
      Provider<AppSettings> settingsProvider) {
    this.weatherSourceProvider = weatherSourceProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<NotificationService> create(
      Provider<WeatherRepository> weatherSourceProvider,
      Provider<AppSettings> settingsProvider) {
    return new NotificationServiceMembersInjector(weatherSourceProvider, settingsProvider);
  }

  @Override
  public void injectMembers(NotificationService instance) {
    instance.weatherSource = weatherSourceProvider.get();
    instance.settings = settingsProvider.get();
  }

  public static void injectWeatherSource(NotificationService instance,
      WeatherRepository weatherSource) {
    instance.weatherSource = weatherSource;
  }

  public static void injectSettings(NotificationService instance,
      AppSettings settings) {
    instance.settings = settings;
  }
}
