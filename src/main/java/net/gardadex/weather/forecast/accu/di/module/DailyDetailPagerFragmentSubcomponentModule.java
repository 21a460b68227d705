/*
 * Registers an injector for DailyDetailPagerFragment. The bound Builder is stored in the fragment
 * injector map under that class, so a dispatching injector can build one subcomponent per fragment
 * instance and fill its @Inject fields.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.android.AndroidInjector;

import net.gardadex.weather.forecast.accu.ui.daily.DailyDetailPagerFragment;

/**
 * Names the nested Subcomponent in subcomponents. The method below takes that Subcomponent's Builder for
 * DailyDetailPagerFragment.
 */
@Module(subcomponents = DailyDetailPagerFragmentSubcomponentModule.Subcomponent.class)
public abstract class DailyDetailPagerFragmentSubcomponentModule {

   @dagger.Subcomponent
   public interface Subcomponent extends AndroidInjector<DailyDetailPagerFragment> {
      @dagger.Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<DailyDetailPagerFragment> {}
   }

   /**
    * The key is the exact class, so a subclass of DailyDetailPagerFragment finds no entry here and
    * needs its own.
    */
   @dagger.Binds
   @dagger.multibindings.IntoMap
   @dagger.android.support.FragmentKey(DailyDetailPagerFragment.class)
   abstract AndroidInjector.Factory<? extends Fragment> bindDailyDetailPagerFragmentInjectorFactory(Subcomponent.Builder builder);

   private DailyDetailPagerFragmentSubcomponentModule() {
   }
}
