package net.gardadex.weather.forecast.accu.di.module;

import android.support.v4.app.Fragment;

import dagger.h;
import dagger.k;
import dagger.android.d;

import net.gardadex.weather.forecast.accu.ui.style.NotificationStytleFragment;

@h(b = NotificationStyleFragmentSubcomponentModule.Subcomponent.class)
public abstract class NotificationStyleFragmentSubcomponentModule {

   @k
   public interface Subcomponent extends d<NotificationStytleFragment> {
      @k.a_2
      public abstract class Builder extends d.a_2<NotificationStytleFragment> {}
   }

   /**
    * The class name NotificationStytleFragment is kept in the key and both type arguments; all
    * three must match.
    */
   @dagger.a_2
   @dagger.b.d
   @dagger.android.support.g(a = NotificationStytleFragment.class)
   abstract d.b_2<? extends Fragment> bindNotificationStyleFragmentInjectorFactory(Subcomponent.Builder builder);

   private NotificationStyleFragmentSubcomponentModule() {
   }
}
