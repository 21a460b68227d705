/*
 * Contributes an injector for SettingFragment; ActivityModule installs it under SettingActivity,
 * whose injector then serves the fragment.
 */
package net.gardadex.weather.forecast.accu.di.module;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import net.gardadex.weather.forecast.accu.ui.setting.SettingFragment;

@Module
public abstract class SettingFragmentModule {

    @ContributesAndroidInjector
    abstract SettingFragment contributeSettingFragment();
}
