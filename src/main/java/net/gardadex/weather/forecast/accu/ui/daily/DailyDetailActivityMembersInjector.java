/*
 * Fills the two @Inject fields of DailyDetailActivity from providers. injectMembers fetches a
 * fragment injector and then a view-model factory, and writes each one through the matching static
 * helper. The static helpers let a caller set one field with a value it already has. They write
 * the fields directly, so those fields must stay non-private and this class must stay in the
 * activity's package.
 */
package net.gardadex.weather.forecast.accu.ui.daily;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class DailyDetailActivityMembersInjector implements MembersInjector<DailyDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DailyDetailActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DailyDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DailyDetailActivityMembersInjector(fragmentInjectorProvider, viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(
      DailyDetailActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentInjector(
      DailyDetailActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  @Override
  public void injectMembers(DailyDetailActivity instance) {
    // Each call asks its provider afresh, so the provider decides whether instances are shared.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
