package net.gardadex.weather.forecast.accu.di.module;

import android.app.Service;

import dagger.h;
import dagger.k;
import dagger.android.d;

import net.gardadex.weather.forecast.accu.service.NotificationService;

@h(b = NotificationServiceSubcomponentModule.Subcomponent.class)
public abstract class NotificationServiceSubcomponentModule {

   @k
   public interface Subcomponent extends d<NotificationService> {
      @k.a_2
      public abstract class Builder extends d.a_2<NotificationService> {}
   }

   /**
    * The Service-typed variant. The key, Subcomponent and Builder all name NotificationService and
    * change together.
    */
   @dagger.a_2
   @dagger.b.d
   @dagger.android.aa(a = NotificationService.class)
   abstract d.b_2<? extends Service> bindNotificationServiceInjectorFactory(Subcomponent.Builder builder);

   private NotificationServiceSubcomponentModule() {
   }
}
