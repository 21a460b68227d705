/*
 * Gives NotificationService an entry in the service injector map whose value is the Builder of a
 * subcomponent that fills the service's @Inject fields.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.app.Service;

import dagger.Module;
import dagger.android.AndroidInjector;

import net.gardadex.weather.forecast.accu.service.NotificationService;

@Module(subcomponents = NotificationServiceSubcomponentModule.Subcomponent.class)
public abstract class NotificationServiceSubcomponentModule {

   @dagger.Subcomponent
   public interface Subcomponent extends AndroidInjector<NotificationService> {
      @dagger.Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<NotificationService> {}
   }

   /**
    * Lookup uses the exact runtime class, so a subclass of NotificationService would not match
    * this key.
    */
   @dagger.Binds
   @dagger.multibindings.IntoMap
   @dagger.android.ServiceKey(NotificationService.class)
   abstract AndroidInjector.Factory<? extends Service> bindNotificationServiceInjectorFactory(Subcomponent.Builder builder);

   private NotificationServiceSubcomponentModule() {
   }
}
