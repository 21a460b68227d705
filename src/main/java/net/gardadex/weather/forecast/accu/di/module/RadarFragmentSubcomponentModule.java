/*
 * Puts RadarFragment's injector factory into the fragment map under
 * FragmentKey(RadarFragment.class), backed by the subcomponent declared here.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.android.AndroidInjector;

import net.gardadex.weather.forecast.accu.ui.radar.RadarFragment;

@Module(subcomponents = RadarFragmentSubcomponentModule.Subcomponent.class)
public abstract class RadarFragmentSubcomponentModule {

   @dagger.Subcomponent
   public interface Subcomponent extends AndroidInjector<RadarFragment> {
      @dagger.Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<RadarFragment> {}
   }

   @dagger.Binds
   @dagger.multibindings.IntoMap
   @dagger.android.support.FragmentKey(RadarFragment.class)
   abstract AndroidInjector.Factory<? extends Fragment> bindRadarFragmentInjectorFactory(Subcomponent.Builder builder);

   private RadarFragmentSubcomponentModule() {
   }
}
