/*
 * Registers MainFragment for injection. The builder of a subcomponent without modules is bound
 * under MainFragment.class in the support-fragment injector-factory map.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import net.gardadex.weather.forecast.accu.ui.main.MainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainFragmentModule.Subcomponent.class)
public abstract class MainFragmentModule {

    private MainFragmentModule() {
    }

    @dagger.Subcomponent
    public interface Subcomponent extends AndroidInjector<MainFragment> {

        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainFragment> {
        }
    }

    /**
     * Each injection calls this builder's create, which seeds the fragment and builds a new
     * subcomponent.
     */
    @Binds
    @IntoMap
    @FragmentKey(MainFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindMainFragmentInjectorFactory(Subcomponent.Builder builder);
}
