/*
 * Dagger factory that builds ForecastRepository from a WeatherDao provider and an AccuWeatherApi
 * provider. get() resolves both providers and calls the constructor, so every get() call creates a
 * new repository. newInstance does the same from dependencies that are already resolved.
 */
package net.gardadex.weather.forecast.accu.repository;

import com.wm.weather.accuapi.AccuWeatherApi;

import dagger.internal.Factory;

import net.gardadex.weather.forecast.accu.db.WeatherDao;

import javax.inject.Provider;

public final class ForecastRepositoryFactory implements Factory<ForecastRepository> {
  private final Provider<WeatherDao> databaseProvider;

  private final Provider<AccuWeatherApi> apiProvider;

  public ForecastRepositoryFactory(Provider<WeatherDao> databaseProvider,
      Provider<AccuWeatherApi> apiProvider) {
    this.databaseProvider = databaseProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ForecastRepository get() {
    return provideInstance(databaseProvider, apiProvider);
  }

  public static ForecastRepository provideInstance(Provider<WeatherDao> databaseProvider,
      Provider<AccuWeatherApi> apiProvider) {
    // The constructor takes the database first and the API second, the reverse of its field
    // assignment order.
    return new ForecastRepository(databaseProvider.get(), apiProvider.get());
  }

  public static ForecastRepositoryFactory create(Provider<WeatherDao> databaseProvider,
      Provider<AccuWeatherApi> apiProvider) {
    return new ForecastRepositoryFactory(databaseProvider, apiProvider);
  }

  public static ForecastRepository newInstance(WeatherDao database, AccuWeatherApi api) {
    return new ForecastRepository(database, api);
  }
}
