/*
 * Supplies Context. get() reads the App from appProvider and passes it through
 * AppModule.provideContext, which returns it as is. A null App therefore fails in checkNotNull
 * with NullPointerException.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.content.Context;

import net.gardadex.weather.forecast.accu.App;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
    private final AppModule module;

    private final Provider<App> appProvider;

    public AppModule_ProvideContextFactory(AppModule module, Provider<App> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public Context get() {  return provideContext(module, appProvider);  }

    /**
     * appProvider is read on every call; whether the same App comes back depends on that provider,
     * not on this class.
     */
    public static Context provideContext(AppModule module, Provider<App> appProvider) {
        return proxyProvideContext(module, appProvider.get());
    }

    public static AppModule_ProvideContextFactory create(AppModule module, Provider<App> appProvider) {
        return new AppModule_ProvideContextFactory(module, appProvider);
    }

    public static Context proxyProvideContext(AppModule instance, App app) {
        return Preconditions.checkNotNull(instance.provideContext(app), "Cannot return null from a non-@Nullable @Provides method");
    }
}
