/*
 * Dagger members injector for EditLocationActivity: it holds a provider of the fragment
 * dispatching injector and, on each injectMembers call, pulls a value from it and writes it into
 * the activity's fragmentInjector field.
 */
package net.gardadex.weather.forecast.accu.ui.setting;

import android.support.v4.app.Fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class EditLocationActivityInjector implements MembersInjector<EditLocationActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public EditLocationActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<EditLocationActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new EditLocationActivityInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(EditLocationActivity instance) {
    // The provider is queried on every injection, so whether each activity gets a shared or a
    // fresh injector depends on the provider's binding.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectFragmentInjector(EditLocationActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
