/*
 * Fills HomeActivity's two injectable fields, the fragment injector and the ViewModel factory,
 * from Dagger providers. The constructor and create() only capture the providers. injectMembers
 * pulls a value from each provider on every call and hands it to the static setters. Those setters
 * write straight into the activity's fields, so the fields must stay visible from this package.
 */
package net.gardadex.weather.forecast.accu.ui.main;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HomeActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HomeActivityMembersInjector(fragmentInjectorProvider, viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(
      HomeActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentInjector(
      HomeActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Nothing is cached here. Each injection asks the providers again, so whether the activity
    // gets a shared or a new instance depends only on how each provider was bound.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
