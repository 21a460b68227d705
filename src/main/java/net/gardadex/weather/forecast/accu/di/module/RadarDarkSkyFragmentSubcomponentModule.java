package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import dagger.h;
import dagger.k;
import dagger.android.d;

import net.gardadex.weather.forecast.accu.ui.radar.RadarDarkSkyFragment;

@h(b = RadarDarkSkyFragmentSubcomponentModule.Subcomponent.class)
public abstract class RadarDarkSkyFragmentSubcomponentModule {

   @k
   public interface Subcomponent extends d<RadarDarkSkyFragment> {
      @k.a_2
      public abstract class Builder extends d.a_2<RadarDarkSkyFragment> {}
   }

   /**
    * The key, the Subcomponent type argument and the Builder type argument all name
    * RadarDarkSkyFragment and must stay in step.
    */
   @dagger.a_2
   @dagger.b.d
   @dagger.android.support.g(a = RadarDarkSkyFragment.class)
   abstract d.b_2<? extends Fragment> bindRadarDarkSkyFragmentInjectorFactory(Subcomponent.Builder builder);

   private RadarDarkSkyFragmentSubcomponentModule() {
   }
}
