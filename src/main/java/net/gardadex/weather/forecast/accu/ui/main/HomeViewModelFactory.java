/*
 * Builds HomeViewModel instances for Dagger from four providers: app settings, weather store,
 * location repository and remote config. get() delegates to the static provideHomeViewModel, which
 * resolves each provider only at that moment. As a result, every get() yields a new view model
 * holding whatever instances the providers return then. newHomeViewModel is the variant for
 * callers that already hold resolved dependencies.
 */
package net.gardadex.weather.forecast.accu.ui.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.repository.LocationRepository;
import net.gardadex.weather.forecast.accu.repository.RemoteConfigManager;
import net.gardadex.weather.forecast.accu.state.WeatherRepository;

public final class HomeViewModelFactory implements Factory<HomeViewModel> {

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Supplies the WeatherRepository, which goes into the second constructor slot.
   */
  private final Provider<WeatherRepository> weatherStoreProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public HomeViewModelFactory(
      Provider<AppSettings> appSettingsProvider,
      Provider<WeatherRepository> weatherStoreProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.weatherStoreProvider = weatherStoreProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  /**
   * Passes the providers rather than their values, so resolution waits until construction. Calling
   * get() twice builds two separate view models.
   */
  @Override
  public HomeViewModel get() {
    return provideHomeViewModel(
        appSettingsProvider, weatherStoreProvider, locationRepositoryProvider, remoteConfigManagerProvider);
  }

  public static HomeViewModelFactory create(
      Provider<AppSettings> appSettingsProvider,
      Provider<WeatherRepository> weatherStoreProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new HomeViewModelFactory(
        appSettingsProvider, weatherStoreProvider, locationRepositoryProvider, remoteConfigManagerProvider);
  }

  /**
   * Arguments follow the HomeViewModel constructor order: settings, weather store, location
   * repository, remote config. All four types differ, so a misordering fails to compile.
   */
  public static HomeViewModel provideHomeViewModel(Provider<AppSettings> appSettingsProvider,
      Provider<WeatherRepository> weatherStoreProvider, Provider<LocationRepository> locationRepositoryProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new HomeViewModel(
        appSettingsProvider.get(), weatherStoreProvider.get(), locationRepositoryProvider.get(),remoteConfigManagerProvider.get());
  }

  public static HomeViewModel newHomeViewModel(AppSettings appSettings,
      WeatherRepository weatherStore, LocationRepository locationRepository,
      RemoteConfigManager remoteConfigManager) {
    return new HomeViewModel(appSettings, weatherStore, locationRepository, remoteConfigManager);
  }
}
