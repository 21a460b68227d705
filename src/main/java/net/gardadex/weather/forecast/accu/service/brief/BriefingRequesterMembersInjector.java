/*
 * Dagger members injector for BriefingRequester. injectMembers takes one instance from each
 * provider and assigns the two fields, and each static helper assigns a single field. It writes
 * the fields directly, so it depends on sharing BriefingRequester's package and on those field
 * names staying unchanged.
 */
package net.gardadex.weather.forecast.accu.service.brief;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.repository.ForecastRepository;

public final class BriefingRequesterMembersInjector
    implements MembersInjector<BriefingRequester> {
  private final Provider<AppSettings> locationPreferencesProvider;

  private final Provider<ForecastRepository> weatherRepositoryProvider;

  public BriefingRequesterMembersInjector(
      Provider<AppSettings> locationPreferencesProvider,
      Provider<ForecastRepository> weatherRepositoryProvider) {
    this.locationPreferencesProvider = locationPreferencesProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  public static MembersInjector<BriefingRequester> create(
      Provider<AppSettings> locationPreferencesProvider,
      Provider<ForecastRepository> weatherRepositoryProvider) {
    return new BriefingRequesterMembersInjector(
        locationPreferencesProvider, weatherRepositoryProvider);
  }

  @Override
  public void injectMembers(BriefingRequester instance) {
    // Each call asks the providers again, so whether instances are shared depends on how they are
    // bound.
    instance.locationPreferences = locationPreferencesProvider.get();
    instance.weatherRepository = weatherRepositoryProvider.get();
  }

  public static void injectWeatherRepository(BriefingRequester instance, ForecastRepository weatherRepository) {
    instance.weatherRepository = weatherRepository;
  }

  public static void injectLocationPreferences(
      BriefingRequester instance, AppSettings locationPreferences) {
    instance.locationPreferences = locationPreferences;
  }
}
