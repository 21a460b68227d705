/*
 * Supplies WorkScheduler. get() calls AppModule.provideWeatherWorkScheduler, which returns
 * WorkScheduler.getInstance(), and a null result throws NullPointerException. The module is its
 * only field, as that method needs no inputs.
 */
package net.gardadex.weather.forecast.accu.di.module;

import net.gardadex.weather.forecast.accu.work.WorkScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideWeatherWorkSchedulerFactory implements Factory<WorkScheduler> {
    private final AppModule module;

    public AppModule_ProvideWeatherWorkSchedulerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public WorkScheduler get() {  return provideWeatherWorkScheduler(module);  }

    public static WorkScheduler provideWeatherWorkScheduler(AppModule module) {
        return proxyProvideWeatherWorkScheduler(module);
    }

    public static AppModule_ProvideWeatherWorkSchedulerFactory create(AppModule module) {
        return new AppModule_ProvideWeatherWorkSchedulerFactory(module);
    }

    /**
     * Stores nothing between calls; every get() asks getInstance() again.
     */
    public static WorkScheduler proxyProvideWeatherWorkScheduler(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideWeatherWorkScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
