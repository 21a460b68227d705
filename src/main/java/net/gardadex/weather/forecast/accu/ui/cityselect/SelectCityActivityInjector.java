/*
 * Dagger members injector for SelectCityActivity. injectMembers asks the provider for a
 * DispatchingAndroidInjector on each call and hands it to injectFragmentInjector. That static
 * method writes it straight into the activity's fragmentInjector field, so the field must be
 * visible from this package.
 */
package net.gardadex.weather.forecast.accu.ui.cityselect;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class SelectCityActivityInjector implements MembersInjector<SelectCityActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public SelectCityActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<SelectCityActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new SelectCityActivityInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(SelectCityActivity instance) {
    // The provider is asked again for every injected instance.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectFragmentInjector(
      SelectCityActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
