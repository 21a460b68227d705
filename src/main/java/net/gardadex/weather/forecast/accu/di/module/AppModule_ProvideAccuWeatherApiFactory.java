/*
 * Supplies AccuWeatherApi. get() takes a client from clientProvider, and
 * AppModule.provideAccuWeatherApi wraps it in a new Retrofit instance with the Rx call adapter and
 * the Gson converter. Nothing is cached, so each call creates a new Retrofit and API object. A
 * null result throws NullPointerException.
 */
package net.gardadex.weather.forecast.accu.di.module;

import com.wm.weather.accuapi.AccuWeatherApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class AppModule_ProvideAccuWeatherApiFactory implements Factory<AccuWeatherApi> {
    private final AppModule module;

    /**
     * Any OkHttpClient provider fits this type; the acc_okclient qualifier on the module parameter
     * is not checked here.
     */
    private final Provider<OkHttpClient> clientProvider;

    public AppModule_ProvideAccuWeatherApiFactory(AppModule module, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public AccuWeatherApi get() {  return provideAccuWeatherApi(module, clientProvider);  }

    public static AccuWeatherApi provideAccuWeatherApi(AppModule module, Provider<OkHttpClient> clientProvider) {
        return proxyProvideAccuWeatherApi(module, clientProvider.get());
    }

    public static AppModule_ProvideAccuWeatherApiFactory create(AppModule module, Provider<OkHttpClient> clientProvider) {
        return new AppModule_ProvideAccuWeatherApiFactory(module, clientProvider);
    }

    public static AccuWeatherApi proxyProvideAccuWeatherApi(AppModule instance, OkHttpClient client) {
        return Preconditions.checkNotNull(instance.provideAccuWeatherApi(client), "Cannot return null from a non-@Nullable @Provides method");
    }
}
