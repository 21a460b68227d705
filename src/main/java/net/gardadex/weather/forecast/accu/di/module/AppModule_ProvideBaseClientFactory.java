/*
 * Supplies the plain base OkHttpClient. Each get() reaches AppModule.provideBaseClient, which
 * builds a new default client, and a null result throws NullPointerException.
 */
package net.gardadex.weather.forecast.accu.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class AppModule_ProvideBaseClientFactory implements Factory<OkHttpClient> {
    private final AppModule module;

    public AppModule_ProvideBaseClientFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {  return provideBaseClient(module);  }

    /**
     * Takes only the module because provideBaseClient has no parameters, so there are no providers
     * to read.
     */
    public static OkHttpClient provideBaseClient(AppModule module) {
        return proxyProvideBaseClient(module);
    }

    public static AppModule_ProvideBaseClientFactory create(AppModule module) {
        return new AppModule_ProvideBaseClientFactory(module);
    }

    public static OkHttpClient proxyProvideBaseClient(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideBaseClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
