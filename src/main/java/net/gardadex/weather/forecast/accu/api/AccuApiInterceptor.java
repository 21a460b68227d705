/*
 * OkHttp interceptor that rebuilds every outgoing request with the API key added as an apikey
 * query parameter, then passes it on along the chain. The key is read from RemoteConfigManager on
 * each request, so a key fetched later applies from the next call on.
 */
package net.gardadex.weather.forecast.accu.api;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.gardadex.weather.forecast.accu.repository.RemoteConfigManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the api key from remote config to every AccuWeather request.
 */
@Singleton
public class AccuApiInterceptor implements Interceptor {

    private final RemoteConfigManager remoteConfigManager;

    @Inject
    AccuApiInterceptor(RemoteConfigManager remoteConfigManager) {
        this.remoteConfigManager = remoteConfigManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // addQueryParameter appends, so a URL that already carries apikey ends up with two of
        // them.
        HttpUrl url = request.url().newBuilder()
                .addQueryParameter("apikey", remoteConfigManager.getApiKey())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
