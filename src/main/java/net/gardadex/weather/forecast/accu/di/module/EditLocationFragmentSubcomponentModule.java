/*
 * Registers EditLocationFragment in the map of fragment injector factories, binding the nested
 * subcomponent's Builder as the factory under FragmentKey(EditLocationFragment.class).
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.android.AndroidInjector;

import net.gardadex.weather.forecast.accu.ui.setting.EditLocationFragment;

@Module(subcomponents = EditLocationFragmentSubcomponentModule.Subcomponent.class)
public abstract class EditLocationFragmentSubcomponentModule {

   @dagger.Subcomponent
   public interface Subcomponent extends AndroidInjector<EditLocationFragment> {
      @dagger.Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<EditLocationFragment> {}
   }

   /**
    * A map may hold only one binding per key, so EditLocationFragment can be registered only once
    * in any component.
    */
   @dagger.Binds
   @dagger.multibindings.IntoMap
   @dagger.android.support.FragmentKey(EditLocationFragment.class)
   abstract AndroidInjector.Factory<? extends Fragment> bindEditLocationFragmentInjectorFactory(Subcomponent.Builder builder);

   private EditLocationFragmentSubcomponentModule() {
   }
}
