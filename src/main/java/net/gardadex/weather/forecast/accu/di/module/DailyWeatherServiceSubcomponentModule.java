/*
 * Binds a factory for a subcomponent that injects DailyWeatherService. ServiceKey puts the entry
 * in the map for services rather than the one for fragments.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.app.Service;

import dagger.Module;
import dagger.android.AndroidInjector;

import net.gardadex.weather.forecast.accu.service.brief.DailyWeatherService;

@Module(subcomponents = DailyWeatherServiceSubcomponentModule.Subcomponent.class)
public abstract class DailyWeatherServiceSubcomponentModule {

   @dagger.Subcomponent
   public interface Subcomponent extends AndroidInjector<DailyWeatherService> {
      @dagger.Subcomponent.Builder
      public abstract class Builder extends AndroidInjector.Builder<DailyWeatherService> {}
   }

   /**
    * A service gets its fields only when AndroidInjection.inject is called with it; this entry
    * only supplies the factory.
    */
   @dagger.Binds
   @dagger.multibindings.IntoMap
   @dagger.android.ServiceKey(DailyWeatherService.class)
   abstract AndroidInjector.Factory<? extends Service> bindDailyWeatherServiceInjectorFactory(Subcomponent.Builder builder);

   private DailyWeatherServiceSubcomponentModule() {
   }
}
