/*
 * Supplies WeatherRepository. get() calls AppModule.provideSettings, which returns
 * WeatherRepository.getInstance(), and a null result throws NullPointerException. The module is
 * the only input, as that method takes no arguments.
 */
package net.gardadex.weather.forecast.accu.di.module;

import net.gardadex.weather.forecast.accu.state.WeatherRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSettingsFactory implements Factory<WeatherRepository> {
    private final AppModule module;

    public AppModule_ProvideSettingsFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public WeatherRepository get() {  return provideSettings(module);  }

    public static WeatherRepository provideSettings(AppModule module) {
        return proxyProvideSettings(module);
    }

    public static AppModule_ProvideSettingsFactory create(AppModule module) {
        return new AppModule_ProvideSettingsFactory(module);
    }

    /**
     * Holds no result between calls; each get() defers to getInstance() once more.
     */
    public static WeatherRepository proxyProvideSettings(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
