/*
 * Root singleton component. It merges the Android injector maps that AndroidInjectionModule
 * declares and that ActivityModule and ServiceModule fill with the bindings from AppModule. It
 * members-injects the App and four classes created outside those maps.
 */
package net.gardadex.weather.forecast.accu.di2;

import dagger.Component;

import javax.inject.Singleton;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.di.module.ActivityModule;
import net.gardadex.weather.forecast.accu.di.module.AppModule;
import net.gardadex.weather.forecast.accu.di.module.ServiceModule;
import net.gardadex.weather.forecast.accu.service.brief.BriefingRequester;
import net.gardadex.weather.forecast.accu.work.LocationPushWork;
import net.gardadex.weather.forecast.accu.work.PeriodicTasksWork;
import net.gardadex.weather.forecast.accu.work.RemoteUpdateWork;

@Singleton
@Component(modules = { dagger.android.AndroidInjectionModule.class,
                   AppModule.class,
                   ActivityModule.class,
                   ServiceModule.class})
public interface AppComponent {
  @Component.Builder
  interface Builder {

    /**
     * build() throws IllegalStateException if application() was not called first; after that the
     * instance is available as App across the graph.
     */
    @dagger.BindsInstance
    Builder application(App application);

    AppComponent build();
  }

  void inject(App app);

  void inject(BriefingRequester briefingRequester);

  void inject(PeriodicTasksWork periodicTasksWork);

  void inject(LocationPushWork locationPushWork);

  void inject(RemoteUpdateWork remoteUpdateWork);
}
