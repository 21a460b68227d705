/*
 * Dagger members injector that fills the viewModelFactory field of WidgetStyleFragment.
 * injectMembers takes one factory from the provider and writes it through the static helper, which
 * assigns the field directly.
 */
package net.gardadex.weather.forecast.accu.ui.style;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetStyleFragmentMembersInjector
    implements MembersInjector<WidgetStyleFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WidgetStyleFragmentMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WidgetStyleFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WidgetStyleFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WidgetStyleFragment instance) {
    // This must run before onActivityCreated, which passes the field to ViewModelProviders; a null
    // factory there would not build the StyleViewModel.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      WidgetStyleFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // The direct assignment relies on the field being package-visible in this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
