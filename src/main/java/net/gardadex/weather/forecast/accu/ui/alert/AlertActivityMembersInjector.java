/*
 * Sets AlertActivity's fragmentInjector field, pulling a value from the stored Provider on each
 * injectMembers call and writing it through the static injectFragmentInjector helper, which can
 * also be called directly with a ready value. The direct field write works because the field is
 * package-private and this class shares its package.
 */
package net.gardadex.weather.forecast.accu.ui.alert;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AlertActivityMembersInjector implements MembersInjector<AlertActivity> {

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public AlertActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<AlertActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new AlertActivityMembersInjector(fragmentInjectorProvider);
  }

  public static void injectFragmentInjector(AlertActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  @Override
  public void injectMembers(AlertActivity instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }
}
