/*
 * Dagger factory producing SettingViewModel from providers for the app, AppSettings,
 * WeatherRepository, ForecastRepository, LocationRepository and WorkScheduler. get() delegates to
 * createViewModel, which resolves each provider and invokes the constructor. newSettingViewModel
 * skips providers and takes resolved instances, and create is a static alias for the constructor.
 * Parameter order is the same across all entry points and must stay aligned with the
 * SettingViewModel constructor.
 */
package net.gardadex.weather.forecast.accu.ui.setting;

import javax.inject.Provider;

import dagger.internal.Factory;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.repository.ForecastRepository;
import net.gardadex.weather.forecast.accu.repository.LocationRepository;
import net.gardadex.weather.forecast.accu.state.WeatherRepository;
import net.gardadex.weather.forecast.accu.work.WorkScheduler;

public final class SettingViewModelFactory implements Factory<SettingViewModel> {
	/**
	 * Providers are kept instead of values so that each get() resolves its dependencies at call
	 * time.
	 */
	private final Provider<App> appProvider;

	private final Provider<AppSettings> prefsProvider;

	private final Provider<WeatherRepository> repositoryProvider;

	private final Provider<ForecastRepository> databaseProvider;

	private final Provider<LocationRepository> locationDaoProvider;

	private final Provider<WorkScheduler> schedulerProvider;

	public SettingViewModelFactory(Provider<App> appProvider, Provider<AppSettings> prefsProvider,
			Provider<WeatherRepository> repositoryProvider, Provider<ForecastRepository> databaseProvider,
			Provider<LocationRepository> locationDaoProvider, Provider<WorkScheduler> schedulerProvider) {
		this.appProvider = appProvider;
		this.prefsProvider = prefsProvider;
		this.repositoryProvider = repositoryProvider;
		this.databaseProvider = databaseProvider;
		this.locationDaoProvider = locationDaoProvider;
		this.schedulerProvider = schedulerProvider;
	}

	@Override
	public SettingViewModel get() {
		// Creates a fresh SettingViewModel every time; callers expecting a single instance must
		// cache it themselves.
		return createViewModel(appProvider, prefsProvider, repositoryProvider, databaseProvider, locationDaoProvider,
				schedulerProvider);
	}

	public static SettingViewModel createViewModel(Provider<App> appProvider,
			Provider<AppSettings> prefsProvider, Provider<WeatherRepository> repositoryProvider,
			Provider<ForecastRepository> databaseProvider, Provider<LocationRepository> locationDaoProvider,
			Provider<WorkScheduler> schedulerProvider) {
		// Resolution order is app, prefs, repository, database, locationDao, scheduler; an
		// exception from any provider aborts before construction.
		return new SettingViewModel(appProvider.get(), prefsProvider.get(), repositoryProvider.get(),
				databaseProvider.get(), locationDaoProvider.get(), schedulerProvider.get());
	}

	/**
	 * Builds the view model from already resolved instances with no Provider wrapping, in the same
	 * argument order as createViewModel.
	 */
	public static SettingViewModel newSettingViewModel(App application, AppSettings prefs,
			WeatherRepository repository, ForecastRepository database, LocationRepository locationDao,
			WorkScheduler scheduler) {
		return new SettingViewModel(application, prefs, repository, database, locationDao, scheduler);
	}

	public static SettingViewModelFactory create(Provider<App> appProvider, Provider<AppSettings> prefsProvider,
			Provider<WeatherRepository> repositoryProvider, Provider<ForecastRepository> databaseProvider,
			Provider<LocationRepository> locationDaoProvider, Provider<WorkScheduler> schedulerProvider) {
		return new SettingViewModelFactory(appProvider, prefsProvider, repositoryProvider, databaseProvider,
				locationDaoProvider, schedulerProvider);
	}
}
