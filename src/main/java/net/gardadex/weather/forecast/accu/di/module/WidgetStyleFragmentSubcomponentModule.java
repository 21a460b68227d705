/*
 * Adds WidgetStyleFragment to the fragment injector map. Its key is the class and its value is the
 * Builder of the subcomponent below, from which one subcomponent is built for each injected
 * fragment.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.android.AndroidInjector;

import net.gardadex.weather.forecast.accu.ui.style.WidgetStyleFragment;

@Module(subcomponents = WidgetStyleFragmentSubcomponentModule.Subcomponent.class)
public abstract class WidgetStyleFragmentSubcomponentModule {

   /**
    * The subcomponent lists no modules, so its graph holds the seeded fragment plus whatever its
    * parent exposes.
    */
   @dagger.Subcomponent
   public interface Subcomponent extends AndroidInjector<WidgetStyleFragment> {
      @dagger.Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<WidgetStyleFragment> {}
   }

   @dagger.Binds
   @dagger.multibindings.IntoMap
   @dagger.android.support.FragmentKey(WidgetStyleFragment.class)
   abstract AndroidInjector.Factory<? extends Fragment> bindWidgetStyleFragmentInjectorFactory(Subcomponent.Builder builder);

   private WidgetStyleFragmentSubcomponentModule() {
   }
}
