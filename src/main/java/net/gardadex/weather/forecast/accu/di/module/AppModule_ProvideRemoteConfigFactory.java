/*
 * Supplies FirebaseRemoteConfig. get() calls AppModule.provideRemoteConfig, which takes the shared
 * instance, applies the settings and the XML defaults, and returns it. A null result throws
 * NullPointerException.
 */
package net.gardadex.weather.forecast.accu.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
    private final AppModule module;

    public AppModule_ProvideRemoteConfigFactory(AppModule module) {
        this.module = module;
    }

    /**
     * There is no caching here, so each get() applies setConfigSettings and setDefaults to that
     * instance again.
     */
    @Override
    public FirebaseRemoteConfig get() {  return provideRemoteConfig(module);  }

    public static FirebaseRemoteConfig provideRemoteConfig(AppModule module) {
        return proxyProvideRemoteConfig(module);
    }

    public static AppModule_ProvideRemoteConfigFactory create(AppModule module) {
        return new AppModule_ProvideRemoteConfigFactory(module);
    }

    public static FirebaseRemoteConfig proxyProvideRemoteConfig(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
