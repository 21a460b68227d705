/*
 * Injects a DailyForecastActivity for Dagger. It resolves a DispatchingAndroidInjector for support
 * fragments from the stored provider and writes it into the activity's fragmentInjector field. The
 * static create builds the injector, and injectDispatchingFragmentInjector sets the field from a
 * value the caller has already resolved.
 */
package net.gardadex.weather.forecast.accu.ui.daily;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DailyForecastActivityMembersInjector implements MembersInjector<DailyForecastActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public DailyForecastActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<DailyForecastActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new DailyForecastActivityMembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(DailyForecastActivity instance) {
    // The provider is resolved at each injectMembers call rather than in the constructor, so every
    // injection gets whatever the provider returns at that moment.
    injectDispatchingFragmentInjector(instance, injectorProvider.get());
  }

  public static void injectDispatchingFragmentInjector(DailyForecastActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    // A direct field write, so fragmentInjector must stay non-private and visible from
    // this package.
    instance.fragmentInjector = dispatchingFragmentInjector;
  }
}
