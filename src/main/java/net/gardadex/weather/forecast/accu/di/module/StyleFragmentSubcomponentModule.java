/*
 * Binds StyleFragment's injector factory, the Builder of the subcomponent declared here, into the
 * map keyed by fragment class that dispatching injection uses.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.android.AndroidInjector;

import net.gardadex.weather.forecast.accu.ui.style.StyleFragment;

@Module(subcomponents = StyleFragmentSubcomponentModule.Subcomponent.class)
public abstract class StyleFragmentSubcomponentModule {

   @dagger.Subcomponent
   public interface Subcomponent extends AndroidInjector<StyleFragment> {
      @dagger.Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<StyleFragment> {}
   }

   @dagger.Binds
   @dagger.multibindings.IntoMap
   @dagger.android.support.FragmentKey(StyleFragment.class)
   abstract AndroidInjector.Factory<? extends Fragment> bindStyleFragmentInjectorFactory(Subcomponent.Builder builder);

   /**
    * The module has only abstract bindings, so Dagger never calls this private constructor.
    */
   private StyleFragmentSubcomponentModule() {
   }
}
