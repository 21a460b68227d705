/*
 * Contributes injectors for the two radar fragments; ActivityModule installs this module under
 * WeatherRadarActivity, so both are injected through that activity's injector.
 */
package net.gardadex.weather.forecast.accu.di.module;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import net.gardadex.weather.forecast.accu.ui.radar.RadarDarkSkyFragment;
import net.gardadex.weather.forecast.accu.ui.radar.RadarFragment;

@Module
public abstract class RadarModule {

  @ContributesAndroidInjector
  abstract RadarDarkSkyFragment contributeRadarDarkSkyFragment();

  @ContributesAndroidInjector
  abstract RadarFragment contributeRadarFragment();
}
