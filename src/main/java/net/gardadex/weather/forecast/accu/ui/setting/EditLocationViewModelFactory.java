/*
 * Dagger factory that builds EditLocationViewModel instances from six providers: the app,
 * AppSettings, WeatherRepository, ForecastRepository, LocationRepository and WorkScheduler. An
 * instance stores the providers, and get() resolves all six and calls the view model constructor.
 * The static helpers let callers build a view model from providers or from ready instances. Every
 * path passes the arguments in the constructor's order.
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

public final class EditLocationViewModelFactory implements Factory<EditLocationViewModel> {
	/**
	 * Each field holds a provider, not a value, so dependencies are resolved again on every get()
	 * call rather than once at construction.
	 */
	private final Provider<App> appProvider;

	private final Provider<AppSettings> prefsProvider;

	private final Provider<WeatherRepository> repositoryProvider;

	private final Provider<ForecastRepository> databaseProvider;

	private final Provider<LocationRepository> locationDaoProvider;

	private final Provider<WorkScheduler> schedulerProvider;

	public EditLocationViewModelFactory(Provider<App> appProvider, Provider<AppSettings> prefsProvider,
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
	public EditLocationViewModel get() {
		return createViewModel(appProvider, prefsProvider, repositoryProvider, databaseProvider, locationDaoProvider,
				schedulerProvider);
	}

	public static EditLocationViewModel createViewModel(Provider<App> appProvider,
			Provider<AppSettings> prefsProvider, Provider<WeatherRepository> repositoryProvider,
			Provider<ForecastRepository> databaseProvider, Provider<LocationRepository> locationDaoProvider,
			Provider<WorkScheduler> schedulerProvider) {
		// Providers are resolved left to right in constructor order, app first and scheduler last;
		// a provider that throws stops construction before the view model exists.
		return new EditLocationViewModel(appProvider.get(), prefsProvider.get(), repositoryProvider.get(),
				databaseProvider.get(), locationDaoProvider.get(), schedulerProvider.get());
	}

	public static EditLocationViewModel newEditLocationViewModel(App application, AppSettings prefs,
			WeatherRepository repository, ForecastRepository database, LocationRepository locationDao,
			WorkScheduler scheduler) {
		return new EditLocationViewModel(application, prefs, repository, database, locationDao, scheduler);
	}

	/**
	 * Static entry point that does the same as the public constructor.
	 */
	public static EditLocationViewModelFactory create(Provider<App> appProvider, Provider<AppSettings> prefsProvider,
			Provider<WeatherRepository> repositoryProvider, Provider<ForecastRepository> databaseProvider,
			Provider<LocationRepository> locationDaoProvider, Provider<WorkScheduler> schedulerProvider) {
		return new EditLocationViewModelFactory(appProvider, prefsProvider, repositoryProvider, databaseProvider,
				locationDaoProvider, schedulerProvider);
	}
}
