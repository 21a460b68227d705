/*
 * Injects CitySearchFragment's viewModelFactory field from a Provider of ViewModelProvider.Factory
 * handed over at construction; injectMembers fetches a factory and assigns it through the static
 * setter. Because the field is assigned directly, it must stay non-private and in this package.
 */
package net.gardadex.weather.forecast.accu.ui.cityselect;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess", "SameParameterValue"})
public final class CitySearchFragment_MembersInjector implements MembersInjector<CitySearchFragment> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public CitySearchFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static MembersInjector<CitySearchFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new CitySearchFragment_MembersInjector(viewModelFactoryProvider);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void injectViewModelFactory(CitySearchFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(CitySearchFragment instance) {
        // The provider is queried on each injection, so a newly created fragment receives whatever
        // factory the provider hands out at that moment.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
