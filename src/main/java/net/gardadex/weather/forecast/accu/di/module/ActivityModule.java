package net.gardadex.weather.forecast.accu.di.module;

import dagger.h;
import dagger.android.j;

import net.gardadex.weather.forecast.accu.ui.alert.AlertActivity;
import net.gardadex.weather.forecast.accu.ui.cityselect.CitySearchActivity;
import net.gardadex.weather.forecast.accu.ui.daily.DailyDetailActivity;
import net.gardadex.weather.forecast.accu.ui.daily.DailyForecastActivity;
import net.gardadex.weather.forecast.accu.ui.main.HomeActivity;
import net.gardadex.weather.forecast.accu.ui.radar.WeatherRadarActivity;
import net.gardadex.weather.forecast.accu.ui.setting.EditLocationActivity;
import net.gardadex.weather.forecast.accu.ui.setting.SettingActivity;
import net.gardadex.weather.forecast.accu.ui.style.ThemeStyleActivity;

/**
 * Each activity is paired with the module named in a, which lists the fragments declared for it. A
 * new activity needs its own entry here.
 */
@h
public abstract class ActivityModule {

  // Sets up the injector (for Activity-Fragment) so that if we annotate a field in a descendant Fragment Module
  // for injection it will work automagically
  @j(a = HomeFragmentModule.class)
  abstract HomeActivity contributeHomeActivity();

  @j(a = CitySearchFragmentModule.class)
  abstract CitySearchActivity contributeCitySearchActivity();

  @j(a = SettingFragmentModule.class)
  abstract SettingActivity contributeSettingActivity();

  /**
   * RadarModule lists both RadarFragment and RadarDarkSkyFragment, so both are declared under
   * WeatherRadarActivity.
   */
  @j(a = RadarModule.class)
  abstract WeatherRadarActivity contributeWeatherRadarActivity();

  @j(a = AlertActivityFragmentsModule.class)
  abstract AlertActivity contributeAlertActivity();

  @j(a = DailyForecastFragmentModule.class)
  abstract DailyForecastActivity contributeDailyForecastActivity();

  @j(a = EditLocationFragmentModule.class)
  abstract EditLocationActivity contributeEditLocationActivity();

  /**
   * A fragment shown under DailyDetailActivity or ThemeStyleActivity must be listed in the module
   * named for that activity.
   */
  @j(a = DailyDetailModule.class)
  abstract DailyDetailActivity contributeDailyDetailActivity();

  @j(a = StyleModule.class)
  abstract ThemeStyleActivity contributeThemeStyleActivity();

}
