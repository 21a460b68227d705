package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import dagger.h;
import dagger.k;
import dagger.android.d;

import net.gardadex.weather.forecast.accu.ui.radar.RadarFragment;

@h(b = RadarFragmentSubcomponentModule.Subcomponent.class)
public abstract class RadarFragmentSubcomponentModule {

   @k
   public interface Subcomponent extends d<RadarFragment> {
      @k.a_2
      public abstract class Builder extends d.a_2<RadarFragment> {}
   }

   /**
    * The annotation key and both type arguments name RadarFragment and must be changed together.
    */
   @dagger.a_2
   @dagger.b.d
   @dagger.android.support.g(a = RadarFragment.class)
   abstract d.b_2<? extends Fragment> bindRadarFragmentInjectorFactory(Subcomponent.Builder builder);

   private RadarFragmentSubcomponentModule() {
   }
}
