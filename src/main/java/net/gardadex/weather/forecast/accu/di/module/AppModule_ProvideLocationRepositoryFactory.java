/*
 * Supplies AppSettings. get() calls AppModule.provideLocationRepository, which returns
 * AppSettings.getInstance(), and a null result throws NullPointerException. Only the module is
 * held, since that method takes no arguments.
 */
package net.gardadex.weather.forecast.accu.di.module;

import net.gardadex.weather.forecast.accu.prefs.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLocationRepositoryFactory implements Factory<AppSettings> {
    private final AppModule module;

    public AppModule_ProvideLocationRepositoryFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AppSettings get() {  return provideLocationRepository(module);  }

    public static AppSettings provideLocationRepository(AppModule module) {
        return proxyProvideLocationRepository(module);
    }

    public static AppModule_ProvideLocationRepositoryFactory create(AppModule module) {
        return new AppModule_ProvideLocationRepositoryFactory(module);
    }

    /**
     * This class keeps no copy of the result; each call asks getInstance() again, so whether
     * results are the same object rests on AppSettings.
     */
    public static AppSettings proxyProvideLocationRepository(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideLocationRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
