package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import dagger.h;
import dagger.k;
import dagger.android.d;

import net.gardadex.weather.forecast.accu.ui.setting.EditLocationFragment;

@h(b = EditLocationFragmentSubcomponentModule.Subcomponent.class)
public abstract class EditLocationFragmentSubcomponentModule {

   @k
   public interface Subcomponent extends d<EditLocationFragment> {
      @k.a_2
      public abstract class Builder extends d.a_2<EditLocationFragment> {}
   }

   /**
    * The annotation key, the Subcomponent type argument and the Builder type argument all name
    * EditLocationFragment and must change together.
    */
   @dagger.a_2
   @dagger.b.d
   @dagger.android.support.g(a = EditLocationFragment.class)
   abstract d.b_2<? extends Fragment> bindEditLocationFragmentInjectorFactory(Subcomponent.Builder builder);

   private EditLocationFragmentSubcomponentModule() {
   }
}
