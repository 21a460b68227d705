/*
 * Supplies a WeatherDb by calling AppModule.provideWeatherDatabase with the App taken from the
 * provider at call time. Each get goes through getWeatherDb to the static helpers and returns
 * whatever the module returns. Nothing is cached here, so caching depends on the module.
 */
package net.gardadex.weather.forecast.accu.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.db.WeatherDb;

public final class WeatherDbFactory implements Factory {
    private final AppModule module;
    private final Provider<App> appProvider;

    public WeatherDbFactory(AppModule module, Provider<App> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static WeatherDb provideWeatherDbFromProvider(AppModule module, Provider<App> appProvider) {
        return provideWeatherDb(module, appProvider.get());
    }

    public static WeatherDb provideWeatherDb(AppModule instance, App app) {
        // A null from the module is rejected here, so callers of get never receive null.
        return Preconditions.checkNotNull(instance.provideWeatherDatabase(app), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static WeatherDbFactory create(AppModule module, Provider<App> appProvider) {
        return new WeatherDbFactory(module, appProvider);
    }

    public WeatherDb getWeatherDb() {
        return provideWeatherDbFromProvider(module, appProvider);
    }

    @Override
    public Object get() {
        return getWeatherDb();
    }
}
