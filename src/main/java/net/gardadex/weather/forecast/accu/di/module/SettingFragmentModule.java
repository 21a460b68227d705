package net.gardadex.weather.forecast.accu.di.module;

import dagger.h;
import dagger.android.j;

import net.gardadex.weather.forecast.accu.ui.setting.SettingFragment;

@h
public abstract class SettingFragmentModule {

    /**
     * This is the only fragment declared for SettingActivity.
     */
    @j
    abstract SettingFragment contributeSettingFragment();
}
