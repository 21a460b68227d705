package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import dagger.h;
import dagger.k;
import dagger.android.d;

import net.gardadex.weather.forecast.accu.ui.cityselect.CitySearchFragment;

@h(b = CitySearchFragmentSubcomponentModule.Subcomponent.class)
public abstract class CitySearchFragmentSubcomponentModule {

  @k
  public interface Subcomponent extends d<CitySearchFragment> {
    @k.a_2
    public abstract class Builder extends d.a_2<CitySearchFragment> {
    }
  }

  /**
   * The key, the Subcomponent type argument and the Builder type argument must all name
   * CitySearchFragment, or the pairing splits.
   */
  @dagger.a_2
  @dagger.b.d
  @dagger.android.support.g(a = CitySearchFragment.class)
  abstract d.b_2<? extends Fragment> bindCitySearchFragmentInjectorFactory(Subcomponent.Builder builder);

  private CitySearchFragmentSubcomponentModule() {
  }
}
