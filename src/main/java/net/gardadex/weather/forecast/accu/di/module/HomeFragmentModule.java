package net.gardadex.weather.forecast.accu.di.module;

import dagger.h;
import dagger.android.j;

import net.gardadex.weather.forecast.accu.ui.main.LocationConfirmDialog;
import net.gardadex.weather.forecast.accu.ui.main.MainFragment;
import net.gardadex.weather.forecast.accu.ui.main.SplashFragment;
import net.gardadex.weather.forecast.accu.ui.main.WeatherFragment;
import net.gardadex.weather.forecast.accu.ui.setting.DrawerSettingFragment;

/**
 * Lists every fragment declared for HomeActivity, including DrawerSettingFragment from the setting
 * package and the LocationConfirmDialog dialog.
 */
@h
public abstract class HomeFragmentModule {

  @j
  abstract MainFragment contributeMainFragment();

  @j
  abstract DrawerSettingFragment contributeDrawerSettingFragment();

  @j
  abstract WeatherFragment contributeWeatherFragment();

  @j
  abstract LocationConfirmDialog contributeLocationConfirmDialog();

  @j
  abstract SplashFragment contributeSplashFragment();
}
