/*
 * Dagger members injector for WeatherRadarActivity. injectMembers pulls one value from each of its
 * two providers and writes it straight into the activity's package-visible fields, the fragment
 * injector first and the remote config second. The static inject methods let a caller set either
 * field alone.
 */
package net.gardadex.weather.forecast.accu.ui.radar;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.gardadex.weather.forecast.accu.repository.RemoteConfigManager;

public final class WeatherRadarActivity_MembersInjector implements MembersInjector<WeatherRadarActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<RemoteConfigManager> appSettingsProvider;

    public WeatherRadarActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<RemoteConfigManager> appSettingsProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    public static MembersInjector<WeatherRadarActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<RemoteConfigManager> appSettingsProvider) {
        return new WeatherRadarActivity_MembersInjector(fragmentInjectorProvider, appSettingsProvider);
    }

    public static void injectFragmentInjector(WeatherRadarActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectAppSettings(WeatherRadarActivity instance, RemoteConfigManager appSettings) {
        instance.appSettings = appSettings;
    }

    /**
     * The providers are asked again on each call, so whether two activities share an instance
     * depends on the providers' own scopes.
     */
    @Override
    public void injectMembers(WeatherRadarActivity instance) {
        WeatherRadarActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        WeatherRadarActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    }
}
