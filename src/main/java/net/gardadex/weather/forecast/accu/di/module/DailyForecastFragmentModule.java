/*
 * Contributes an injector for DailyForecastFragment; ActivityModule places it under
 * DailyForecastActivity's injector, so the fragment can use that activity's bindings.
 */
package net.gardadex.weather.forecast.accu.di.module;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import net.gardadex.weather.forecast.accu.ui.daily.DailyForecastFragment;

@Module
public abstract class DailyForecastFragmentModule {

   @ContributesAndroidInjector
   abstract DailyForecastFragment contributeDailyForecastFragment();
}
