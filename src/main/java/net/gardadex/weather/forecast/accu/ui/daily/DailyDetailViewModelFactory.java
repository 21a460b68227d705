/*
 * Supplies DailyDetailViewModel instances for Dagger. get resolves a WeatherRepository from the
 * stored provider and passes it to the view model's constructor. The static helpers build the
 * factory from a provider, or build a view model straight from an already-resolved repository.
 */
package net.gardadex.weather.forecast.accu.ui.daily;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.gardadex.weather.forecast.accu.state.WeatherRepository;

public final class DailyDetailViewModelFactory implements Factory<DailyDetailViewModel> {
  private final Provider<WeatherRepository> repositoryProvider;

  public DailyDetailViewModelFactory(Provider<WeatherRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DailyDetailViewModel get() {
    // The provider is queried on every call, so each get yields a new view model rather than a
    // shared one.
    return provideViewModel(repositoryProvider);
  }

  public static DailyDetailViewModelFactory create(Provider<WeatherRepository> repositoryProvider) {
    return new DailyDetailViewModelFactory(repositoryProvider);
  }

  public static DailyDetailViewModel provideViewModel(Provider<WeatherRepository> repositoryProvider) {
    return new DailyDetailViewModel(repositoryProvider.get());
  }

  public static DailyDetailViewModel newDailyDetailViewModel(WeatherRepository repository) {
    return new DailyDetailViewModel(repository);
  }
}
