package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import dagger.h;
import dagger.k;
import dagger.android.d;

import net.gardadex.weather.forecast.accu.ui.daily.DailyDetailPagerFragment;

/**
 * Names the nested Subcomponent in b. The method below takes that Subcomponent's Builder for
 * DailyDetailPagerFragment.
 */
@h(b = DailyDetailPagerFragmentSubcomponentModule.Subcomponent.class)
public abstract class DailyDetailPagerFragmentSubcomponentModule {

   @k
   public interface Subcomponent extends d<DailyDetailPagerFragment> {
      @k.a_2
      public abstract class Builder extends d.a_2<DailyDetailPagerFragment> {}
   }

   @dagger.a_2
   @dagger.b.d
   @dagger.android.support.g(a = DailyDetailPagerFragment.class)
   abstract d.b_2<? extends Fragment> bindDailyDetailPagerFragmentInjectorFactory(Subcomponent.Builder builder);

   /**
    * Not instantiable; the class only holds declarations.
    */
   private DailyDetailPagerFragmentSubcomponentModule() {
   }
}
