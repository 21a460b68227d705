/*
 * Adds LocNotificationService to the map of service injector factories by binding the Builder
 * below under ServiceKey(LocNotificationService.class); a dispatching injector builds one
 * subcomponent from it each time such a service is injected.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.app.Service;

import dagger.Module;
import dagger.android.AndroidInjector;

import net.gardadex.weather.forecast.accu.service.LocNotificationService;

@Module(subcomponents = LocNotificationServiceSubcomponentModule.Subcomponent.class)
public abstract class LocNotificationServiceSubcomponentModule {

   @dagger.Subcomponent
   public interface Subcomponent extends AndroidInjector<LocNotificationService> {
      @dagger.Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<LocNotificationService> {}
   }

   @dagger.Binds
   @dagger.multibindings.IntoMap
   @dagger.android.ServiceKey(LocNotificationService.class)
   abstract AndroidInjector.Factory<? extends Service> bindLocNotificationServiceInjectorFactory(Subcomponent.Builder builder);

   /**
    * Only abstract bindings are declared, so no instance is ever needed.
    */
   private LocNotificationServiceSubcomponentModule() {
   }
}
