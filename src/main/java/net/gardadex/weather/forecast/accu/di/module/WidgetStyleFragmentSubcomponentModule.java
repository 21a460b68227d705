package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import dagger.h;
import dagger.k;
import dagger.android.d;

import net.gardadex.weather.forecast.accu.ui.style.WidgetStyleFragment;

@h(b = WidgetStyleFragmentSubcomponentModule.Subcomponent.class)
public abstract class WidgetStyleFragmentSubcomponentModule {

   @k
   public interface Subcomponent extends d<WidgetStyleFragment> {
      @k.a_2
      public abstract class Builder extends d.a_2<WidgetStyleFragment> {}
   }

   /**
    * The key, the Subcomponent type argument and the Builder type argument all name
    * WidgetStyleFragment and must stay in step.
    */
   @dagger.a_2
   @dagger.b.d
   @dagger.android.support.g(a = WidgetStyleFragment.class)
   abstract d.b_2<? extends Fragment> bindWidgetStyleFragmentInjectorFactory(Subcomponent.Builder builder);

   private WidgetStyleFragmentSubcomponentModule() {
   }
}
