/*
 * Fills a PeriodicTasksWork's repository and settings fields from two Dagger providers.
 * injectMembers takes a value from each provider on every call, repository before settings, and
 * hands them to the static setters, which can also be called directly to set a single field.
 */
package net.gardadex.weather.forecast.accu.work;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.repository.ForecastRepository;

public final class PeriodicTasksWorkMembersInjector implements MembersInjector<PeriodicTasksWork> {
  private final Provider<ForecastRepository> repositoryProvider;

  private final Provider<AppSettings> settingsProvider;

  public PeriodicTasksWorkMembersInjector(Provider<ForecastRepository> repositoryProvider,
      Provider<AppSettings> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Keeps the providers rather than their values, so no dependency is resolved until injectMembers
   * runs on a worker.
   */
  public static MembersInjector<PeriodicTasksWork> create(
      Provider<ForecastRepository> repositoryProvider, Provider<AppSettings> settingsProvider) {
    return new PeriodicTasksWorkMembersInjector(repositoryProvider, settingsProvider);
  }

  @Override
  public void injectMembers(PeriodicTasksWork instance) {
    injectRepository(instance, repositoryProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectRepository(PeriodicTasksWork instance,
      ForecastRepository weatherRepository) {
    instance.weatherRepository = weatherRepository;
  }

  public static void injectSettings(PeriodicTasksWork instance, AppSettings settingsStore) {
    instance.settingsStore = settingsStore;
  }
}
