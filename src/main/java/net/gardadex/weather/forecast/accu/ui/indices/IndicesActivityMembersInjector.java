/*
 * Injects an IndicesActivity by resolving a DispatchingAndroidInjector for support fragments from
 * its provider and writing it into the activity's fragmentInjector field, which
 * supportFragmentInjector later returns. create builds the injector, and
 * injectDispatchingFragmentInjector sets the field from an already-resolved value.
 */
package net.gardadex.weather.forecast.accu.ui.indices;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class IndicesActivityMembersInjector implements MembersInjector<IndicesActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

    public IndicesActivityMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
        this.injectorProvider = injectorProvider;
    }

    public static MembersInjector<IndicesActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
        return new IndicesActivityMembersInjector(injectorProvider);
    }

    @Override
    public void injectMembers(IndicesActivity instance) {
        // A value is pulled from the provider at every injection rather than once at construction.
        injectDispatchingFragmentInjector(instance, injectorProvider.get());
    }

    public static void injectDispatchingFragmentInjector(IndicesActivity instance,
                                                         DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
        instance.fragmentInjector = dispatchingFragmentInjector;
    }
}
