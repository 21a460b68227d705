/*
 * Sets WeatherFragment's ViewModel factory field from a Dagger provider. The constructor and
 * create() only store the provider. Each injectMembers call fetches a value and passes it to the
 * static setter, which assigns the fragment's field directly and so needs that field visible
 * within this package.
 */
package net.gardadex.weather.forecast.accu.ui.main;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherFragmentMembersInjector implements MembersInjector<WeatherFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WeatherFragmentMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WeatherFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WeatherFragmentMembersInjector(viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(
      WeatherFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(WeatherFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
