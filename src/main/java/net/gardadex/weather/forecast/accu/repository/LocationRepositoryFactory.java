/*
 * Dagger factory that builds LocationRepository from a WeatherDao provider and an AccuWeatherApi
 * provider. get() resolves both providers and calls the public constructor, so every get() call
 * yields a new instance. newInstance takes the dependencies already resolved.
 */
package net.gardadex.weather.forecast.accu.repository;

import com.wm.weather.accuapi.AccuWeatherApi;

import dagger.internal.Factory;

import net.gardadex.weather.forecast.accu.db.WeatherDao;

import javax.inject.Provider;

public final class LocationRepositoryFactory implements Factory<LocationRepository> {
  private final Provider<WeatherDao> databaseProvider;

  private final Provider<AccuWeatherApi> apiProvider;

  public LocationRepositoryFactory(Provider<WeatherDao> databaseProvider,
      Provider<AccuWeatherApi> apiProvider) {
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public LocationRepository get() {
    return provideInstance(databaseProvider, apiProvider);
  }

  public static LocationRepository provideInstance(Provider<WeatherDao> databaseProvider,
      Provider<AccuWeatherApi> apiProvider) {
    // Providers are resolved at construction time, not stored, so the repository keeps the objects
    // they returned.
    return new LocationRepository(databaseProvider.get(), apiProvider.get());
  }

  public static LocationRepositoryFactory create(Provider<WeatherDao> databaseProvider,
      Provider<AccuWeatherApi> apiProvider) {
    return new LocationRepositoryFactory(databaseProvider, apiProvider);
  }

  public static LocationRepository newInstance(WeatherDao database, AccuWeatherApi api) {
    return new LocationRepository(database, api);
  }
}
