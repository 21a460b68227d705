/*
 * Declares a subcomponent that injects CitySearchFragment and binds its Builder, as an
 * AndroidInjector.Factory, into the map keyed by fragment class that dispatching injection
 * consults.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.android.AndroidInjector;

import net.gardadex.weather.forecast.accu.ui.cityselect.CitySearchFragment;

@Module(subcomponents = CitySearchFragmentSubcomponentModule.Subcomponent.class)
public abstract class CitySearchFragmentSubcomponentModule {

  @dagger.Subcomponent
  public interface Subcomponent extends AndroidInjector<CitySearchFragment> {
    @dagger.Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<CitySearchFragment> {
    }
  }

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.android.support.FragmentKey(CitySearchFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindCitySearchFragmentInjectorFactory(Subcomponent.Builder builder);

  /**
   * Only abstract bindings are declared, so Dagger never creates this module, and the private
   * constructor stops other code from doing so.
   */
  private CitySearchFragmentSubcomponentModule() {
  }
}
