/*
 * Binds a factory for RadarDarkSkyFragment into the map of fragment injector factories. The
 * factory is the Builder of the nested subcomponent, and each injection builds a fresh
 * subcomponent for the given fragment.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.android.AndroidInjector;

import net.gardadex.weather.forecast.accu.ui.radar.RadarDarkSkyFragment;

@Module(subcomponents = RadarDarkSkyFragmentSubcomponentModule.Subcomponent.class)
public abstract class RadarDarkSkyFragmentSubcomponentModule {

   @dagger.Subcomponent
   public interface Subcomponent extends AndroidInjector<RadarDarkSkyFragment> {
      @dagger.Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<RadarDarkSkyFragment> {}
   }

   @dagger.Binds
   @dagger.multibindings.IntoMap
   @dagger.android.support.FragmentKey(RadarDarkSkyFragment.class)
   abstract AndroidInjector.Factory<? extends Fragment> bindRadarDarkSkyFragmentInjectorFactory(Subcomponent.Builder builder);

   /**
    * Dagger never instantiates a module that has only abstract bindings, and the private
    * constructor stops any other code from doing so.
    */
   private RadarDarkSkyFragmentSubcomponentModule() {
   }
}
