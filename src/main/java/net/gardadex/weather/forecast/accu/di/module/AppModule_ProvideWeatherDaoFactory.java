/*
 * Supplies WeatherDao. get() takes a WeatherDb from dbProvider, and AppModule.provideWeatherDao
 * returns db.weatherDao(); a null result becomes NullPointerException. The DAO belongs to
 * whichever database dbProvider hands out.
 */
package net.gardadex.weather.forecast.accu.di.module;

import net.gardadex.weather.forecast.accu.db.WeatherDao;
import net.gardadex.weather.forecast.accu.db.WeatherDb;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideWeatherDaoFactory implements Factory<WeatherDao> {
    private final AppModule module;

    private final Provider<WeatherDb> dbProvider;

    public AppModule_ProvideWeatherDaoFactory(AppModule module, Provider<WeatherDb> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public WeatherDao get() {  return provideWeatherDao(module, dbProvider);  }

    /**
     * dbProvider is queried on every call. If it is not cached, provideWeatherDatabase runs again
     * and builds another Room database each time.
     */
    public static WeatherDao provideWeatherDao(AppModule module, Provider<WeatherDb> dbProvider) {
        return proxyProvideWeatherDao(module, dbProvider.get());
    }

    public static AppModule_ProvideWeatherDaoFactory create(AppModule module, Provider<WeatherDb> dbProvider) {
        return new AppModule_ProvideWeatherDaoFactory(module, dbProvider);
    }

    public static WeatherDao proxyProvideWeatherDao(AppModule instance, WeatherDb db) {
        return Preconditions.checkNotNull(instance.provideWeatherDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
