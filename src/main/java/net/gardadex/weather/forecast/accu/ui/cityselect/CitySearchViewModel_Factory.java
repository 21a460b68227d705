package net.gardadex.weather.forecast.accu.ui.cityselect;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.repository.ForecastRepository;
import net.gardadex.weather.forecast.accu.repository.LocationRepository;

/**
 * Builds CitySearchViewModel from three providers. Argument order must match the constructor:
 * AppSettings, ForecastRepository, LocationRepository.
 */
@SuppressWarnings("WeakerAccess")
public final class CitySearchViewModel_Factory implements Factory {
    private final Provider<AppSettings> weatherApiProvider;
    private final Provider<ForecastRepository> cityRepositoryProvider;
    private final Provider<LocationRepository> settingsProvider;

    public CitySearchViewModel_Factory(Provider<AppSettings> weatherApiProvider, Provider<ForecastRepository> cityRepositoryProvider, Provider<LocationRepository> settingsProvider) {
        this.weatherApiProvider = weatherApiProvider;
        this.cityRepositoryProvider = cityRepositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Calls get() on each provider every time, so each view model receives whatever the providers
     * hand out at that moment.
     */
    public static CitySearchViewModel create(Provider<AppSettings> weatherApiProvider, Provider<ForecastRepository> cityRepositoryProvider, Provider<LocationRepository> settingsProvider) {
        return new CitySearchViewModel(weatherApiProvider.get(), cityRepositoryProvider.get(), settingsProvider.get());
    }

    public static CitySearchViewModel newInstance(AppSettings weatherApi, ForecastRepository cityRepository, LocationRepository settings) {
        return new CitySearchViewModel(weatherApi, cityRepository, settings);
    }

    public static CitySearchViewModel_Factory createFactory(Provider<AppSettings> weatherApiProvider, Provider<ForecastRepository> cityRepositoryProvider, Provider<LocationRepository> settingsProvider) {
        return new CitySearchViewModel_Factory(weatherApiProvider, cityRepositoryProvider, settingsProvider);
    }

    public CitySearchViewModel provideViewModel() {
        return create(weatherApiProvider, cityRepositoryProvider, settingsProvider);
    }

    /**
     * Every call builds a new view model. Reuse across configuration changes comes from
     * ViewModelProviders, not from this factory.
     */
    @Override
    public Object get() {
        return provideViewModel();
    }
}
