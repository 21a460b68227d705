/*
 * Supplies the ViewModelProvider.Factory. get() takes a ViewModelComponent.Builder from
 * componentProvider, and AppModule.provideViewModelFactory calls build() on it and wraps the
 * component in a new WeatherViewModelFactory. Without caching around this class, every get()
 * builds a fresh component and factory. A null result throws NullPointerException.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.arch.lifecycle.ViewModelProvider;

import net.gardadex.weather.forecast.accu.di2.ViewModelComponent;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    private final AppModule module;

    /**
     * Read once per get(), so each call builds from the builder that call received.
     */
    private final Provider<ViewModelComponent.Builder> componentProvider;

    public AppModule_ProvideViewModelFactoryFactory(AppModule module, Provider<ViewModelComponent.Builder> componentProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {  return provideViewModelFactory(module, componentProvider);  }

    public static ViewModelProvider.Factory provideViewModelFactory(AppModule module, Provider<ViewModelComponent.Builder> componentProvider) {
        return proxyProvideViewModelFactory(module, componentProvider.get());
    }

    public static AppModule_ProvideViewModelFactoryFactory create(AppModule module, Provider<ViewModelComponent.Builder> componentProvider) {
        return new AppModule_ProvideViewModelFactoryFactory(module, componentProvider);
    }

    /**
     * The builder's build() runs inside the module method, before this null check.
     */
    public static ViewModelProvider.Factory proxyProvideViewModelFactory(AppModule instance, ViewModelComponent.Builder component) {
        return Preconditions.checkNotNull(instance.provideViewModelFactory(component), "Cannot return null from a non-@Nullable @Provides method");
    }
}
