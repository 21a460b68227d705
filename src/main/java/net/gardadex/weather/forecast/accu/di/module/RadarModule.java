package net.gardadex.weather.forecast.accu.di.module;

import dagger.h;
import dagger.android.j;

import net.gardadex.weather.forecast.accu.ui.radar.RadarDarkSkyFragment;
import net.gardadex.weather.forecast.accu.ui.radar.RadarFragment;

@h
public abstract class RadarModule {

  /**
   * Both radar fragments are listed, so either one is declared under WeatherRadarActivity.
   */
  @j
  abstract RadarDarkSkyFragment contributeRadarDarkSkyFragment();

  @j
  abstract RadarFragment contributeRadarFragment();
}
