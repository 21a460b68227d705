package net.gardadex.weather.forecast.accu.di.module;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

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
 * Each activity is paired with the module named in modules, which lists the fragments declared for it. A
 * new activity needs its own entry here.
 */
@Module
public abstract class ActivityModule {

  // Sets up the injector (for Activity-Fragment) so that if we annotate a field in a descendant Fragment Module
  // for injection it will work automagically
  @ContributesAndroidInjector(modules = HomeFragmentModule.class)
  abstract HomeActivity contributeHomeActivity();

  @ContributesAndroidInjector(modules = CitySearchFragmentModule.class)
  abstract CitySearchActivity contributeCitySearchActivity();

  @ContributesAndroidInjector(modules = SettingFragmentModule.class)
  abstract SettingActivity contributeSettingActivity();

  /**
   * RadarModule lists both RadarFragment and RadarDarkSkyFragment, so both are declared under
   * WeatherRadarActivity.
   */
  @ContributesAndroidInjector(modules = RadarModule.class)
  abstract WeatherRadarActivity contributeWeatherRadarActivity();

  @ContributesAndroidInjector(modules = AlertActivityFragmentsModule.class)
  abstract AlertActivity contributeAlertActivity();

  @ContributesAndroidInjector(modules = DailyForecastFragmentModule.class)
  abstract DailyForecastActivity contributeDailyForecastActivity();

  @ContributesAndroidInjector(modules = EditLocationFragmentModule.class)
  abstract EditLocationActivity contributeEditLocationActivity();

  /**
   * A fragment shown under DailyDetailActivity or ThemeStyleActivity must be listed in the module
   * named for that activity.
   */
  @ContributesAndroidInjector(modules = DailyDetailModule.class)
  abstract DailyDetailActivity contributeDailyDetailActivity();

  @ContributesAndroidInjector(modules = StyleModule.class)
  abstract ThemeStyleActivity contributeThemeStyleActivity();

}
