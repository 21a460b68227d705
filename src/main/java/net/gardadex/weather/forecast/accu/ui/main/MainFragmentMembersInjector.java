/*
 * Sets MainFragment's ViewModel factory field from a Dagger provider. create() and the constructor
 * only capture the provider. The value is fetched each time injectMembers runs and is written by
 * the static setter, which assigns the field directly and so needs it visible within this package.
 */
package net.gardadex.weather.forecast.accu.ui.main;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragmentMembersInjector implements MembersInjector<MainFragment> {

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MainFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MainFragmentMembersInjector(viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(
      MainFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(MainFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
