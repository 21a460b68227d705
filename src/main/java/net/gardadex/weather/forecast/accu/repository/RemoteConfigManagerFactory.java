/*
 * Dagger factory for RemoteConfigManager. It resolves the FirebaseRemoteConfig provider and calls
 * the package-private constructor, creating a new manager on each get() call.
 */
package net.gardadex.weather.forecast.accu.repository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigManagerFactory implements Factory<RemoteConfigManager> {
  private final Provider<FirebaseRemoteConfig> provider;

  public RemoteConfigManagerFactory(Provider<FirebaseRemoteConfig> provider) {

    this.provider = provider;
  }

  @Override
  public RemoteConfigManager get() {
    return provideInstance(provider);
  }

  public static RemoteConfigManager provideInstance(Provider<FirebaseRemoteConfig> provider) {
    // Called by get() with the stored provider.
    return new RemoteConfigManager(provider.get());
  }

  public static RemoteConfigManagerFactory create(Provider<FirebaseRemoteConfig> provider) {
    return new RemoteConfigManagerFactory(provider);
  }

  public static RemoteConfigManager newInstance(FirebaseRemoteConfig remoteConfig) {
    return new RemoteConfigManager(remoteConfig);
  }
}
