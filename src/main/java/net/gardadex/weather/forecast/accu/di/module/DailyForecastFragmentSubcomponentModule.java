/*
 * Maps DailyForecastFragment's class to the Builder of a subcomponent that injects it; dispatching
 * injection looks the factory up by the fragment's class and builds one subcomponent per fragment.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.android.AndroidInjector;

import net.gardadex.weather.forecast.accu.ui.daily.DailyForecastFragment;

@Module(subcomponents = DailyForecastFragmentSubcomponentModule.Subcomponent.class)
public abstract class DailyForecastFragmentSubcomponentModule {

   /**
    * It lists no modules of its own, so it can use only the bindings visible from the component
    * that installs this module.
    */
   @dagger.Subcomponent
   public interface Subcomponent extends AndroidInjector<DailyForecastFragment> {
      @dagger.Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<DailyForecastFragment> {}
   }

   @dagger.Binds
   @dagger.multibindings.IntoMap
   @dagger.android.support.FragmentKey(DailyForecastFragment.class)
   abstract AndroidInjector.Factory<? extends Fragment> bindDailyForecastFragmentInjectorFactory(Subcomponent.Builder builder);

   private DailyForecastFragmentSubcomponentModule() {
   }
}
