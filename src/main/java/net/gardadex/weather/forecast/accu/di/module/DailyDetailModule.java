/*
 * Dagger generates a subcomponent and injector for each annotated method, so both detail fragments
 * can be injected once this module is installed in a component.
 */
package net.gardadex.weather.forecast.accu.di.module;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import net.gardadex.weather.forecast.accu.ui.daily.DailyDetailFragment;
import net.gardadex.weather.forecast.accu.ui.daily.DailyDetailPagerFragment;

@Module
public abstract class DailyDetailModule {

    @ContributesAndroidInjector
    abstract DailyDetailFragment contributeDailyDetailFragment();

    @ContributesAndroidInjector
    abstract DailyDetailPagerFragment contributeDailyDetailPagerFragment();
}
