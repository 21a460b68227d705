/*
 * Dagger members injector that gives ThemeStyleActivity its fragmentInjector, the
 * DispatchingAndroidInjector used to inject support-library fragments. injectMembers takes one
 * injector from the provider and writes it through the static helper, which writes the field
 * directly.
 */
package net.gardadex.weather.forecast.accu.ui.style;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ThemeStyleActivityMembersInjector implements MembersInjector<ThemeStyleActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public ThemeStyleActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<ThemeStyleActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new ThemeStyleActivityMembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ThemeStyleActivity instance) {
    // The field has to be set before any child fragment asks the activity to inject it; otherwise
    // that fragment finds no injector.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectFragmentInjector(
      ThemeStyleActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    // The direct assignment only compiles because the field is package-visible in this package.
    instance.fragmentInjector = fragmentInjector;
  }
}
