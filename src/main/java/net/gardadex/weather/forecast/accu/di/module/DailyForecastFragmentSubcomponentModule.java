package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import dagger.h;
import dagger.k;
import dagger.android.d;

import net.gardadex.weather.forecast.accu.ui.daily.DailyForecastFragment;

@h(b = DailyForecastFragmentSubcomponentModule.Subcomponent.class)
public abstract class DailyForecastFragmentSubcomponentModule {

   @k
   public interface Subcomponent extends d<DailyForecastFragment> {
      @k.a_2
      public abstract class Builder extends d.a_2<DailyForecastFragment> {}
   }

   /**
    * The annotation key and the Subcomponent and Builder type arguments must all name
    * DailyForecastFragment, or the pairing splits.
    */
   @dagger.a_2
   @dagger.b.d
   @dagger.android.support.g(a = DailyForecastFragment.class)
   abstract d.b_2<? extends Fragment> bindDailyForecastFragmentInjectorFactory(Subcomponent.Builder builder);

   private DailyForecastFragmentSubcomponentModule() {
   }
}
