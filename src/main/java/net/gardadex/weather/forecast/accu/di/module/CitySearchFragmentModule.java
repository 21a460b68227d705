/*
 * Contributes an injector for CitySearchFragment; ActivityModule installs it under
 * CitySearchActivity, so that activity's injector serves the fragment.
 */
package net.gardadex.weather.forecast.accu.di.module;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import net.gardadex.weather.forecast.accu.ui.cityselect.CitySearchFragment;

@Module
public abstract class CitySearchFragmentModule {

  @ContributesAndroidInjector
  abstract CitySearchFragment contributeCitySearchFragment();
}
