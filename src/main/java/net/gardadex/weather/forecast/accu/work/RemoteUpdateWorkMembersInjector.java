/*
 * Populates a RemoteUpdateWork with its forecast repository, location repository, settings and
 * work scheduler. injectMembers pulls one value from each of the four providers and passes it to a
 * static setter that assigns the matching worker field, so the worker holds all four once the call
 * returns. The static setters can also be called on their own to set a single field.
 */
package net.gardadex.weather.forecast.accu.work;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.repository.ForecastRepository;
import net.gardadex.weather.forecast.accu.repository.LocationRepository;

public final class RemoteUpdateWorkMembersInjector implements MembersInjector<RemoteUpdateWork> {
  private final Provider<ForecastRepository> repositoryProvider;

  /**
   * Supplies the LocationRepository that injectWeatherApi stores in the worker's locationProvider
   * field.
   */
  private final Provider<LocationRepository> weatherApiProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  public RemoteUpdateWorkMembersInjector(Provider<ForecastRepository> repositoryProvider,
      Provider<LocationRepository> weatherApiProvider, Provider<AppSettings> settingsProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.weatherApiProvider = weatherApiProvider;
    this.settingsProvider = settingsProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  public static MembersInjector<RemoteUpdateWork> create(
      Provider<ForecastRepository> repositoryProvider,
      Provider<LocationRepository> weatherApiProvider, Provider<AppSettings> settingsProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    return new RemoteUpdateWorkMembersInjector(repositoryProvider, weatherApiProvider, settingsProvider, workSchedulerProvider);
  }

  /**
   * The order is repository, location, settings, scheduler; every get() happens here, so each
   * provider is consulted once per injected worker.
   */
  @Override
  public void injectMembers(RemoteUpdateWork instance) {
    injectRepository(instance, repositoryProvider.get());
    injectWeatherApi(instance, weatherApiProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectWorkScheduler(instance, workSchedulerProvider.get());
  }

  public static void injectRepository(RemoteUpdateWork instance,
      ForecastRepository weatherRepository) {
    instance.weatherRepository = weatherRepository;
  }

  public static void injectWeatherApi(RemoteUpdateWork instance, LocationRepository locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectSettings(RemoteUpdateWork instance, AppSettings settingsStore) {
    instance.settingsStore = settingsStore;
  }

  /**
   * The scheduler is stored in the field updateCondition, and nothing here checks it for null.
   */
  public static void injectWorkScheduler(RemoteUpdateWork instance,
      WorkScheduler updateCondition) {
    instance.updateCondition = updateCondition;
  }
}
