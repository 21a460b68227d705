package net.gardadex.weather.forecast.accu.di.module;

import android.app.Service;

import dagger.h;
import dagger.k;
import dagger.android.d;

import net.gardadex.weather.forecast.accu.service.LocNotificationService;

@h(b = LocNotificationServiceSubcomponentModule.Subcomponent.class)
public abstract class LocNotificationServiceSubcomponentModule {

   @k
   public interface Subcomponent extends d<LocNotificationService> {
      @k.a_2
      public abstract class Builder extends d.a_2<LocNotificationService> {}
   }

   /**
    * This is the Service-typed variant. The annotation key and both type arguments must name
    * LocNotificationService together.
    */
   @dagger.a_2
   @dagger.b.d
   @dagger.android.aa(a = LocNotificationService.class)
   abstract d.b_2<? extends Service> bindLocNotificationServiceInjectorFactory(Subcomponent.Builder builder);

   private LocNotificationServiceSubcomponentModule() {
   }
}
