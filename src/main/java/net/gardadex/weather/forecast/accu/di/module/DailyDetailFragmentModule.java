/*
 * Adds an injector factory for DailyDetailFragment to Dagger's map of fragment injectors, keyed by
 * the fragment class. The binding hands out the nested subcomponent's builder, so each injection
 * of that fragment builds a fresh subcomponent and runs its members injection.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.gardadex.weather.forecast.accu.ui.daily.DailyDetailFragment;

@Module(subcomponents = DailyDetailFragmentModule.Subcomponent.class)
public abstract class DailyDetailFragmentModule {
    private DailyDetailFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(DailyDetailFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindDailyDetailFragment(
            Subcomponent.Builder builder);

    @dagger.Subcomponent
    public interface Subcomponent extends AndroidInjector<DailyDetailFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DailyDetailFragment> {
        }
    }
}
