package net.gardadex.weather.forecast.accu.di.module;

import android.app.Service;

import dagger.h;
import dagger.k;
import dagger.android.d;

import net.gardadex.weather.forecast.accu.service.brief.DailyWeatherService;

@h(b = DailyWeatherServiceSubcomponentModule.Subcomponent.class)
public abstract class DailyWeatherServiceSubcomponentModule {

   @k
   public interface Subcomponent extends d<DailyWeatherService> {
      @k.a_2
      public abstract class Builder extends d.a_2<DailyWeatherService> {}
   }

   /**
    * Uses the Service-typed variant, not the Fragment one. The key, Subcomponent and Builder must
    * all name DailyWeatherService.
    */
   @dagger.a_2
   @dagger.b.d
   @dagger.android.aa(a = DailyWeatherService.class)
   abstract d.b_2<? extends Service> bindDailyWeatherServiceInjectorFactory(Subcomponent.Builder builder);

   private DailyWeatherServiceSubcomponentModule() {
   }
}
