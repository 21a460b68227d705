package net.gardadex.weather.forecast.accu.di.module;

import dagger.h;
import dagger.android.j;

import net.gardadex.weather.forecast.accu.ui.cityselect.CitySearchFragment;

@h
public abstract class CitySearchFragmentModule {

  /**
   * This is the only fragment declared for CitySearchActivity.
   */
  @j
  abstract CitySearchFragment contributeCitySearchFragment();
}
