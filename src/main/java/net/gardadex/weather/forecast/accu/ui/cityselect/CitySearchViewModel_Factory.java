/*
 * Builds CitySearchViewModel instances for Dagger from three providers: AppSettings,
 * ForecastRepository and LocationRepository. The instance method get() goes through
 * provideViewModel to the static create, which pulls a value from each provider, while newInstance
 * takes ready dependencies. createFactory wraps the providers in a new factory.
 */
package net.gardadex.weather.forecast.accu.ui.cityselect;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.repository.ForecastRepository;
import net.gardadex.weather.forecast.accu.repository.LocationRepository;

@SuppressWarnings("WeakerAccess")
public final class CitySearchViewModel_Factory implements Factory {
    private final Provider<AppSettings> preferencesProvider;
    private final Provider<ForecastRepository> locationRepositoryProvider;
    private final Provider<LocationRepository> cityRepositoryProvider;

    public CitySearchViewModel_Factory(Provider<AppSettings> preferencesProvider, Provider<ForecastRepository> locationRepositoryProvider, Provider<LocationRepository> cityRepositoryProvider) {
        this.preferencesProvider = preferencesProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.cityRepositoryProvider = cityRepositoryProvider;
    }

    public static CitySearchViewModel create(Provider<AppSettings> preferencesProvider, Provider<ForecastRepository> locationRepositoryProvider, Provider<LocationRepository> cityRepositoryProvider) {
        // Each call fetches from every provider and constructs a new view model; the argument
        // order follows the view model's constructor, preferences first.
        return new CitySearchViewModel(preferencesProvider.get(), locationRepositoryProvider.get(), cityRepositoryProvider.get());
    }

    public static CitySearchViewModel newInstance(AppSettings preferences, ForecastRepository locationRepository, LocationRepository cityRepository) {
        return new CitySearchViewModel(preferences, locationRepository, cityRepository);
    }

    public static CitySearchViewModel_Factory createFactory(Provider<AppSettings> preferencesProvider, Provider<ForecastRepository> locationRepositoryProvider, Provider<LocationRepository> cityRepositoryProvider) {
        return new CitySearchViewModel_Factory(preferencesProvider, locationRepositoryProvider, cityRepositoryProvider);
    }

    public CitySearchViewModel provideViewModel() {
        return create(preferencesProvider, locationRepositoryProvider, cityRepositoryProvider);
    }

    @Override
    public Object get() {
        return provideViewModel();
    }
}
