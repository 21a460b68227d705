/*
 * Supplies the acc_okclient OkHttpClient. get() reads a base client and then an AccuApiInterceptor
 * from their providers, and passes both through proxyProvideAccuClient to
 * AppModule.provideAccuClient. Nothing is cached, so every get() builds a new client derived from
 * the base one. create() and the static methods let a component wire the same logic, or call it
 * without an instance.
 */
package net.gardadex.weather.forecast.accu.di.module;

import net.gardadex.weather.forecast.accu.api.AccuApiInterceptor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class AppModule_ProvideAccuClientFactory implements Factory<OkHttpClient> {
    private final AppModule module;

    private final Provider<OkHttpClient> baseClientProvider;

    private final Provider<AccuApiInterceptor> interceptorProvider;

    public AppModule_ProvideAccuClientFactory(AppModule module, Provider<OkHttpClient> baseClientProvider, Provider<AccuApiInterceptor> interceptorProvider) {
        this.module = module;
        this.baseClientProvider = baseClientProvider;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public OkHttpClient get() {  return provideAccuClient(module, baseClientProvider, interceptorProvider);  }

    public static OkHttpClient provideAccuClient(AppModule module, Provider<OkHttpClient> baseClientProvider, Provider<AccuApiInterceptor> interceptorProvider) {
        return proxyProvideAccuClient(module, baseClientProvider.get(), interceptorProvider.get());
    }

    public static AppModule_ProvideAccuClientFactory create(AppModule module, Provider<OkHttpClient> baseClientProvider, Provider<AccuApiInterceptor> interceptorProvider) {
        return new AppModule_ProvideAccuClientFactory(module, baseClientProvider, interceptorProvider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException with this message if the module
     * method returns null.
     */
    public static OkHttpClient proxyProvideAccuClient(AppModule instance, OkHttpClient baseClient, AccuApiInterceptor interceptor) {
        return Preconditions.checkNotNull(instance.provideAccuClient(baseClient, interceptor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
