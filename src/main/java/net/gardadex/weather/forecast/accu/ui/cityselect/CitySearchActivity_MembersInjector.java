/*
 * Injects CitySearchActivity's fragmentInjector field. A Provider supplied at construction yields
 * the DispatchingAndroidInjector, and injectMembers writes it into the activity. The static create
 * and injectFragmentInjector let callers build the injector, or set the field, without holding an
 * instance of this class.
 */
package net.gardadex.weather.forecast.accu.ui.cityselect;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class CitySearchActivity_MembersInjector implements MembersInjector<CitySearchActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    public CitySearchActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    }

    public static MembersInjector<CitySearchActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        return new CitySearchActivity_MembersInjector(supportFragmentInjectorProvider);
    }

    public static void injectFragmentInjector(CitySearchActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    @Override
    public void injectMembers(CitySearchActivity instance) {
        // The provider is queried on every injection, so whether activities share one dispatcher
        // depends on the provider's own scope.
        injectFragmentInjector(instance, supportFragmentInjectorProvider.get());
    }
}
