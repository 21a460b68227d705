package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import net.gardadex.weather.forecast.accu.ui.main.MainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector for MainFragment. Without a parent component installing this module,
 * MainFragment cannot be injected.
 */
@Module(subcomponents = MainFragmentModule.MainFragmentSubcomponent.class)
public abstract class MainFragmentModule {

    private MainFragmentModule() {
    }

    @Subcomponent
    public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {

        @Subcomponent.Builder
        abstract class MainFragmentSubcomponentBuilder extends AndroidInjector.Builder<MainFragment> {
        }
    }

    /**
     * The map key is MainFragment.class exactly. Binding the same key twice in one component fails
     * the build.
     */
    @Binds
    @IntoMap
    @FragmentKey(MainFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindMainFragmentInjectorFactory(MainFragmentSubcomponent.MainFragmentSubcomponentBuilder builder);
}
