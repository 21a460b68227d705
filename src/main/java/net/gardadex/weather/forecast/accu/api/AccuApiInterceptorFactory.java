/*
 * Dagger factory for AccuApiInterceptor: it holds a provider of RemoteConfigManager, and on each
 * get call it asks the provider for a manager and builds a new interceptor with it. create is the
 * static entry point that wraps a provider in such a factory.
 */
package net.gardadex.weather.forecast.accu.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.gardadex.weather.forecast.accu.repository.RemoteConfigManager;

public final class AccuApiInterceptorFactory implements Factory<AccuApiInterceptor> {
    private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

    public AccuApiInterceptorFactory(Provider<RemoteConfigManager> remoteConfigManagerProvider) {
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    }

    @Override
    public AccuApiInterceptor get() {
        return new AccuApiInterceptor(remoteConfigManagerProvider.get());
    }

    public static AccuApiInterceptorFactory create(Provider<RemoteConfigManager> remoteConfigManagerProvider) {
        return new AccuApiInterceptorFactory(remoteConfigManagerProvider);
    }
}
