package net.gardadex.weather.forecast.accu.ui.cityselect;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.o;
import javax.inject.Provider;

/**
 * Member injector for SelectCityActivity. It sets the fragmentInjector field from the provider.
 */
public final class SelectCityActivityInjector implements MembersInjector<SelectCityActivity> {
  private final Provider<o<Fragment>> fragmentInjectorProvider;

  public SelectCityActivityInjector(Provider<o<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<SelectCityActivity> create(Provider<o<Fragment>> fragmentInjectorProvider) {
    return new SelectCityActivityInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(SelectCityActivity instance) {
    // Reads a new value from the provider on each injection.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectFragmentInjector(
      SelectCityActivity instance, o<Fragment> fragmentInjector) {
    // Writes the field directly, so it must not be private in SelectCityActivity.
    instance.fragmentInjector = fragmentInjector;
  }
}
