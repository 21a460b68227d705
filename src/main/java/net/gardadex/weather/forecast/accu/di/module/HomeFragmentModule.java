/*
 * Contributes Android injectors for five UI types shown under HomeActivity. ActivityModule
 * installs this module in HomeActivity's injector, so each type is injected through that activity
 * and can use its bindings.
 */
package net.gardadex.weather.forecast.accu.di.module;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import net.gardadex.weather.forecast.accu.ui.main.LocationConfirmDialog;
import net.gardadex.weather.forecast.accu.ui.main.MainFragment;
import net.gardadex.weather.forecast.accu.ui.main.SplashFragment;
import net.gardadex.weather.forecast.accu.ui.main.WeatherFragment;
import net.gardadex.weather.forecast.accu.ui.setting.DrawerSettingFragment;

@Module
public abstract class HomeFragmentModule {

  /**
   * Each method yields a separate subcomponent, so the five types share only the bindings of
   * HomeActivity's injector and those above it.
   */
  @ContributesAndroidInjector
  abstract MainFragment contributeMainFragment();

  @ContributesAndroidInjector
  abstract DrawerSettingFragment contributeDrawerSettingFragment();

  @ContributesAndroidInjector
  abstract WeatherFragment contributeWeatherFragment();

  @ContributesAndroidInjector
  abstract LocationConfirmDialog contributeLocationConfirmDialog();

  @ContributesAndroidInjector
  abstract SplashFragment contributeSplashFragment();
}
