/*
 * Registers an injector for NotificationStytleFragment: a subcomponent extending AndroidInjector
 * of that type, whose Builder is bound into the fragment factory map under its class.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.android.AndroidInjector;

import net.gardadex.weather.forecast.accu.ui.style.NotificationStytleFragment;

@Module(subcomponents = NotificationStyleFragmentSubcomponentModule.Subcomponent.class)
public abstract class NotificationStyleFragmentSubcomponentModule {

   /**
    * The Builder's seedInstance receives the fragment before build runs, so the fragment itself is
    * available as a binding inside the subcomponent.
    */
   @dagger.Subcomponent
   public interface Subcomponent extends AndroidInjector<NotificationStytleFragment> {
      @dagger.Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<NotificationStytleFragment> {}
   }

   @dagger.Binds
   @dagger.multibindings.IntoMap
   @dagger.android.support.FragmentKey(NotificationStytleFragment.class)
   abstract AndroidInjector.Factory<? extends Fragment> bindNotificationStyleFragmentInjectorFactory(Subcomponent.Builder builder);

   private NotificationStyleFragmentSubcomponentModule() {
   }
}
