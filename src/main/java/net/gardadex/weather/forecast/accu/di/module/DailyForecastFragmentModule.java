package net.gardadex.weather.forecast.accu.di.module;

import dagger.h;
import dagger.android.j;

import net.gardadex.weather.forecast.accu.ui.daily.DailyForecastFragment;

@h
public abstract class DailyForecastFragmentModule {

   /**
    * This is the only fragment declared for DailyForecastActivity.
    */
   @j
   abstract DailyForecastFragment contributeDailyForecastFragment();
}
