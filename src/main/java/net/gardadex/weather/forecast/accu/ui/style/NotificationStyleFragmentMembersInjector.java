/*
 * Dagger members injector that fills the viewModelFactory field of NotificationStytleFragment.
 * injectMembers takes one factory from the provider on each call and passes it to the static
 * injectViewModelFactory, which writes the field directly, so generated component code can also
 * call that helper with a factory it already holds.
 */
package net.gardadex.weather.forecast.accu.ui.style;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationStyleFragmentMembersInjector
    implements MembersInjector<NotificationStytleFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NotificationStyleFragmentMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NotificationStytleFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NotificationStyleFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NotificationStytleFragment instance) {
    // The provider is asked again on every injection, so whether fragments share one factory is
    // decided by how that provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      NotificationStytleFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Direct field assignment requires viewModelFactory to be non-private and in this package, and
    // it must run before the fragment asks for its view model.
    instance.viewModelFactory = viewModelFactory;
  }
}
