/*
 * Builds DailyForecastViewModel instances for Dagger from two providers. get resolves AppSettings
 * and ForecastRepository and passes them, in that order, to the view model constructor. create
 * wraps the providers in a new factory, and newDailyForecastViewModel builds a view model from
 * values already resolved.
 */
package net.gardadex.weather.forecast.accu.ui.daily;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.repository.ForecastRepository;

public final class DailyForecastViewModelFactory implements Factory<DailyForecastViewModel> {
  private final Provider<AppSettings> settingsProvider;

  private final Provider<ForecastRepository> repositoryProvider;

  public DailyForecastViewModelFactory(Provider<AppSettings> settingsProvider,
      Provider<ForecastRepository> repositoryProvider) {
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DailyForecastViewModel get() {
    // Both providers are resolved on each call, so every get returns a fresh view model built from
    // the values current at that moment.
    return provideViewModel(settingsProvider, repositoryProvider);
  }

  public static DailyForecastViewModelFactory create(Provider<AppSettings> settingsProvider,
      Provider<ForecastRepository> repositoryProvider) {
    return new DailyForecastViewModelFactory(settingsProvider, repositoryProvider);
  }

  public static DailyForecastViewModel provideViewModel(Provider<AppSettings> settingsProvider,
      Provider<ForecastRepository> repositoryProvider) {
    return new DailyForecastViewModel(settingsProvider.get(), repositoryProvider.get());
  }

  public static DailyForecastViewModel newDailyForecastViewModel(AppSettings settings,
      ForecastRepository repository) {
    return new DailyForecastViewModel(settings, repository);
  }
}
