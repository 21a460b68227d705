/*
 * Builds WeatherViewModel instances for Dagger from five providers. get() hands the providers to
 * provideWeatherViewModel, which resolves each one only at that moment, so every get() produces a
 * new view model. create() and the constructor merely capture the providers. newWeatherViewModel
 * skips providers entirely for callers that already hold the dependencies. Both static builders
 * call the same package-private constructor, which is why this class lives in the view model's
 * package.
 */
package net.gardadex.weather.forecast.accu.ui.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.repository.ForecastRepository;
import net.gardadex.weather.forecast.accu.repository.LocationRepository;
import net.gardadex.weather.forecast.accu.repository.RemoteConfigManager;
import net.gardadex.weather.forecast.accu.state.WeatherRepository;

public final class WeatherViewModelFactory implements Factory<WeatherViewModel> {

  /**
   * Field order mirrors the WeatherViewModel constructor, which differs from the order
   * HomeViewModelFactory uses.
   */
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  /**
   * Supplies the WeatherRepository that the view model uses as its selected-location store.
   */
  private final Provider<WeatherRepository> weatherStoreProvider;

  /**
   * Supplies the ForecastRepository that serves every alerts, forecast, indices and location
   * lookup in the view model.
   */
  private final Provider<ForecastRepository> forecastRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public WeatherViewModelFactory(
      Provider<AppSettings> appSettingsProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<WeatherRepository> weatherStoreProvider,
      Provider<ForecastRepository> forecastRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.weatherStoreProvider = weatherStoreProvider;
    this.forecastRepositoryProvider = forecastRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  /**
   * No instance is kept here, so two calls give two view models, each with its own LiveData and
   * subscriptions.
   */
  @Override
  public WeatherViewModel get() {
    return provideWeatherViewModel(
        appSettingsProvider,
        remoteConfigManagerProvider,
        weatherStoreProvider,
        forecastRepositoryProvider,
        locationRepositoryProvider);
  }

  public static WeatherViewModelFactory create(
      Provider<AppSettings> appSettingsProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<WeatherRepository> weatherStoreProvider,
      Provider<ForecastRepository> forecastRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new WeatherViewModelFactory(
        appSettingsProvider,
        remoteConfigManagerProvider,
        weatherStoreProvider,
        forecastRepositoryProvider,
        locationRepositoryProvider);
  }

  /**
   * Arguments are positional and must follow the WeatherViewModel constructor order: settings,
   * remote config, weather store, forecast repository, location provider. Each type is
   * distinct, so a swap fails to compile.
   */
  public static WeatherViewModel provideWeatherViewModel(
      Provider<AppSettings> appSettingsProvider, Provider<RemoteConfigManager> remoteConfigManagerProvider, Provider<WeatherRepository> weatherStoreProvider,
      Provider<ForecastRepository> forecastRepositoryProvider, Provider<LocationRepository> locationRepositoryProvider) {
    return new WeatherViewModel(
        appSettingsProvider.get(),
        remoteConfigManagerProvider.get(),
        weatherStoreProvider.get(),
        forecastRepositoryProvider.get(),
        locationRepositoryProvider.get());
  }

  /**
   * Takes already resolved dependencies in constructor order, so no providers are involved.
   */
  public static WeatherViewModel newWeatherViewModel(
      AppSettings appSettings,
      RemoteConfigManager remoteConfigManager,
      WeatherRepository weatherStore,
      ForecastRepository forecastRepository,
      LocationRepository locationRepository) {
    return new WeatherViewModel(
        appSettings,
        remoteConfigManager,
        weatherStore,
        forecastRepository,
        locationRepository);
  }
}
