/*
 * Dagger factory that builds a WeatherViewModelFactory from a ViewModelComponent supplied by a
 * Provider. get calls createModel, which asks the provider for a component and wraps it in a new
 * factory, so each get returns a fresh instance. The static helpers skip the Provider when a
 * component is already at hand.
 */
package net.gardadex.weather.forecast.accu.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.gardadex.weather.forecast.accu.di2.ViewModelComponent;

public final class ModelFactory implements Factory<WeatherViewModelFactory> {
    private final Provider<ViewModelComponent> provider;

    public ModelFactory(Provider<ViewModelComponent> provider) {
        this.provider = provider;
    }

    public static WeatherViewModelFactory fromProvider(Provider<ViewModelComponent> provider) {
        return fromComponent(provider.get());
    }

    public static WeatherViewModelFactory fromComponent(ViewModelComponent component) {
        return new WeatherViewModelFactory(component);
    }

    public static ModelFactory create(Provider<ViewModelComponent> provider) {
        return new ModelFactory(provider);
    }

    public WeatherViewModelFactory createModel() {
        return fromProvider(provider);
    }

    @Override
    public WeatherViewModelFactory get() {
        return createModel();
    }
}
