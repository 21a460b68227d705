package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import dagger.h;
import dagger.k;
import dagger.android.d;

import net.gardadex.weather.forecast.accu.ui.style.StyleFragment;

@h(b = StyleFragmentSubcomponentModule.Subcomponent.class)
public abstract class StyleFragmentSubcomponentModule {

   @k
   public interface Subcomponent extends d<StyleFragment> {
      @k.a_2
      public abstract class Builder extends d.a_2<StyleFragment> {}
   }

   /**
    * The annotation key and both type arguments name StyleFragment and must be changed together.
    */
   @dagger.a_2
   @dagger.b.d
   @dagger.android.support.g(a = StyleFragment.class)
   abstract d.b_2<? extends Fragment> bindStyleFragmentInjectorFactory(Subcomponent.Builder builder);

   private StyleFragmentSubcomponentModule() {
   }
}
