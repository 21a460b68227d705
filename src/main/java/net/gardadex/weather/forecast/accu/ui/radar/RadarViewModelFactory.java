/*
 * Dagger factory that builds a RadarViewModel around a WeatherRepository. get calls
 * createViewModel, which hands the stored provider to the static provideInstance. That method
 * pulls a repository from the provider and wraps it in a new view model, so every get returns a
 * fresh instance.
 */
package net.gardadex.weather.forecast.accu.ui.radar;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.gardadex.weather.forecast.accu.state.WeatherRepository;

public final class RadarViewModelFactory implements Factory {
    private final Provider<WeatherRepository> repositoryProvider;

    public RadarViewModelFactory(Provider<WeatherRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static RadarViewModel provideInstance(Provider<WeatherRepository> repositoryProvider) {
        return new RadarViewModel(repositoryProvider.get());
    }

    /**
     * Same construction as provideInstance, for callers that already hold a repository instead of
     * a provider.
     */
    public static RadarViewModel provideRadarViewModel(WeatherRepository repository) {
        return new RadarViewModel(repository);
    }

    public static RadarViewModelFactory create(Provider<WeatherRepository> repositoryProvider) {
        return new RadarViewModelFactory(repositoryProvider);
    }

    public RadarViewModel createViewModel() {
        return provideInstance(repositoryProvider);
    }

    @Override
    public Object get() {
        return createViewModel();
    }
}
