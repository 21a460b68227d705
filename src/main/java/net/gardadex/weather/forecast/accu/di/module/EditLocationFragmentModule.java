/*
 * Contributes an injector for EditLocationFragment; ActivityModule places it under
 * EditLocationActivity, whose injector then serves it.
 */
package net.gardadex.weather.forecast.accu.di.module;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import net.gardadex.weather.forecast.accu.ui.setting.EditLocationFragment;

@Module
public abstract class EditLocationFragmentModule {
    @ContributesAndroidInjector
    abstract EditLocationFragment contributeEditLocationFragment();
}
