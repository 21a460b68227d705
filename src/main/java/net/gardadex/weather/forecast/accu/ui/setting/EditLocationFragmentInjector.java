/*
 * Dagger members injector for EditLocationFragment that fills the fragment's viewModelFactory
 * field from a ViewModelProvider.Factory provider each time injectMembers runs.
 */
package net.gardadex.weather.forecast.accu.ui.setting;

import android.arch.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EditLocationFragmentInjector implements MembersInjector<EditLocationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EditLocationFragmentInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditLocationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EditLocationFragmentInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditLocationFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static and separate from injectMembers, so a caller holding an already resolved factory can
   * set the field without a provider; the field is assigned directly, so it cannot be private in
   * EditLocationFragment.
   */
  public static void injectViewModelFactory(EditLocationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
