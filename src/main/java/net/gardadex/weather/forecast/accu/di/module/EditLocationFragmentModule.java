package net.gardadex.weather.forecast.accu.di.module;

import dagger.h;
import dagger.android.j;

import net.gardadex.weather.forecast.accu.ui.setting.EditLocationFragment;

@h
public abstract class EditLocationFragmentModule {
    /**
     * This is the only fragment declared for EditLocationActivity.
     */
    @j
    abstract EditLocationFragment contributeEditLocationFragment();
}
