/*
 * Wires the weather app's object graph: a root component builds app-wide singletons and hands them
 * to the App, the workers and the briefing requester, and to short-lived subcomponents for each
 * screen and service. The App receives two DispatchingAndroidInjector instances, keyed by Activity
 * class and by Service class. When a listed activity or service is dispatched, its provider yields
 * a fresh builder, which is seeded with the instance, built into a subcomponent and then used to
 * inject members. Activity subcomponents repeat this one level down with their own Fragment-keyed
 * maps. Many screens receive the shared ViewModelProvider.Factory, whose ViewModelComponent builds
 * each view model from the root singletons. Callers must go through builder(), calling
 * application(app) before build().
 */
package net.gardadex.weather.forecast.accu.di2;

import android.app.Activity;
import android.app.Service;
import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.wm.weather.accuapi.AccuWeatherApi;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.AppInjector;
import net.gardadex.weather.forecast.accu.api.AccuApiInterceptor;
import net.gardadex.weather.forecast.accu.api.AccuApiInterceptorFactory;
import net.gardadex.weather.forecast.accu.db.WeatherDao;
import net.gardadex.weather.forecast.accu.db.WeatherDb;
import net.gardadex.weather.forecast.accu.di.module.AlertActivityModule;
import net.gardadex.weather.forecast.accu.di.module.AlertFragmentModule;
import net.gardadex.weather.forecast.accu.di.module.AppModule;
import net.gardadex.weather.forecast.accu.di.module.AppModule_ProvideAccuClientFactory;
import net.gardadex.weather.forecast.accu.di.module.AppModule_ProvideAccuWeatherApiFactory;
import net.gardadex.weather.forecast.accu.di.module.AppModule_ProvideBaseClientFactory;
import net.gardadex.weather.forecast.accu.di.module.AppModule_ProvideRemoteConfigFactory;
import net.gardadex.weather.forecast.accu.di.module.AppModule_ProvideSettingsFactory;
import net.gardadex.weather.forecast.accu.di.module.AppModule_ProvideViewModelFactoryFactory;
import net.gardadex.weather.forecast.accu.di.module.AppModule_ProvideWeatherDaoFactory;
import net.gardadex.weather.forecast.accu.di.module.WeatherDbFactory;
import net.gardadex.weather.forecast.accu.di.module.AppModule_ProvideLocationRepositoryFactory;
import net.gardadex.weather.forecast.accu.di.module.AppModule_ProvideWeatherWorkSchedulerFactory;
import net.gardadex.weather.forecast.accu.di.module.CitySearchActivityModule;
import net.gardadex.weather.forecast.accu.di.module.CitySearchFragmentSubcomponentModule;
import net.gardadex.weather.forecast.accu.di.module.DailyDetailActivityModule;
import net.gardadex.weather.forecast.accu.di.module.DailyDetailFragmentModule;
import net.gardadex.weather.forecast.accu.di.module.DailyDetailPagerFragmentSubcomponentModule;
import net.gardadex.weather.forecast.accu.di.module.DailyForecastActivityModule;
import net.gardadex.weather.forecast.accu.di.module.DailyForecastFragmentSubcomponentModule;
import net.gardadex.weather.forecast.accu.di.module.DailyWeatherServiceSubcomponentModule;
import net.gardadex.weather.forecast.accu.di.module.DrawerSettingFragmentModule;
import net.gardadex.weather.forecast.accu.di.module.EditLocationActivityModule;
import net.gardadex.weather.forecast.accu.di.module.EditLocationFragmentSubcomponentModule;
import net.gardadex.weather.forecast.accu.di.module.HomeActivityModule;
import net.gardadex.weather.forecast.accu.di.module.LocNotificationServiceSubcomponentModule;
import net.gardadex.weather.forecast.accu.di.module.LocationConfirmDialogModule;
import net.gardadex.weather.forecast.accu.di.module.MainFragmentModule;
import net.gardadex.weather.forecast.accu.di.module.NotificationServiceSubcomponentModule;
import net.gardadex.weather.forecast.accu.di.module.NotificationStyleFragmentSubcomponentModule;
import net.gardadex.weather.forecast.accu.di.module.RadarDarkSkyFragmentSubcomponentModule;
import net.gardadex.weather.forecast.accu.di.module.RadarFragmentSubcomponentModule;
import net.gardadex.weather.forecast.accu.di.module.SettingActivityModule;
import net.gardadex.weather.forecast.accu.di.module.SettingFragmentSubcomponentModule;
import net.gardadex.weather.forecast.accu.di.module.SplashFragmentModule;
import net.gardadex.weather.forecast.accu.di.module.StyleFragmentSubcomponentModule;
import net.gardadex.weather.forecast.accu.di.module.ThemeStyleActivityModule;
import net.gardadex.weather.forecast.accu.di.module.WeatherFragmentModule;
import net.gardadex.weather.forecast.accu.di.module.WeatherRadarActivityModule;
import net.gardadex.weather.forecast.accu.di.module.WidgetStyleFragmentSubcomponentModule;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.repository.LocationRepository;
import net.gardadex.weather.forecast.accu.repository.LocationRepositoryFactory;
import net.gardadex.weather.forecast.accu.repository.RemoteConfigManager;
import net.gardadex.weather.forecast.accu.repository.RemoteConfigManagerFactory;
import net.gardadex.weather.forecast.accu.state.WeatherRepository;
import net.gardadex.weather.forecast.accu.repository.ForecastRepositoryFactory;
import net.gardadex.weather.forecast.accu.service.LocNotificationService;
import net.gardadex.weather.forecast.accu.service.LocNotificationServiceMembersInjector;
import net.gardadex.weather.forecast.accu.service.NotificationService;
import net.gardadex.weather.forecast.accu.service.NotificationServiceMembersInjector;
import net.gardadex.weather.forecast.accu.service.brief.BriefingRequester;
import net.gardadex.weather.forecast.accu.service.brief.BriefingRequesterMembersInjector;
import net.gardadex.weather.forecast.accu.service.brief.DailyWeatherService;
import net.gardadex.weather.forecast.accu.service.brief.DailyWeatherServiceMembersInjector;
import net.gardadex.weather.forecast.accu.repository.ForecastRepository;
import net.gardadex.weather.forecast.accu.ui.alert.AlertActivity;
import net.gardadex.weather.forecast.accu.ui.alert.AlertActivityMembersInjector;
import net.gardadex.weather.forecast.accu.ui.alert.AlertFragment;
import net.gardadex.weather.forecast.accu.ui.cityselect.CitySearchActivity;
import net.gardadex.weather.forecast.accu.ui.cityselect.CitySearchActivity_MembersInjector;
import net.gardadex.weather.forecast.accu.ui.cityselect.CitySearchFragment;
import net.gardadex.weather.forecast.accu.ui.cityselect.CitySearchFragment_MembersInjector;
import net.gardadex.weather.forecast.accu.ui.cityselect.CitySearchViewModel;
import net.gardadex.weather.forecast.accu.ui.cityselect.CitySearchViewModel_Factory;
import net.gardadex.weather.forecast.accu.ui.daily.DailyDetailActivity;
import net.gardadex.weather.forecast.accu.ui.daily.DailyDetailActivityMembersInjector;
import net.gardadex.weather.forecast.accu.ui.daily.DailyDetailFragment;
import net.gardadex.weather.forecast.accu.ui.daily.DailyDetailPagerFragment;
import net.gardadex.weather.forecast.accu.ui.daily.DailyDetailViewModel;
import net.gardadex.weather.forecast.accu.ui.daily.DailyDetailViewModelFactory;
import net.gardadex.weather.forecast.accu.ui.daily.DailyForecastActivity;
import net.gardadex.weather.forecast.accu.ui.daily.DailyForecastActivityMembersInjector;
import net.gardadex.weather.forecast.accu.ui.daily.DailyForecastFragment;
import net.gardadex.weather.forecast.accu.ui.daily.DailyForecastFragmentMembersInjector;
import net.gardadex.weather.forecast.accu.ui.daily.DailyForecastViewModel;
import net.gardadex.weather.forecast.accu.ui.daily.DailyForecastViewModelFactory;
import net.gardadex.weather.forecast.accu.ui.main.HomeActivity;
import net.gardadex.weather.forecast.accu.ui.main.HomeActivityMembersInjector;
import net.gardadex.weather.forecast.accu.ui.main.HomeViewModel;
import net.gardadex.weather.forecast.accu.ui.main.HomeViewModelFactory;
import net.gardadex.weather.forecast.accu.ui.main.LocationConfirmDialog;
import net.gardadex.weather.forecast.accu.ui.main.MainFragment;
import net.gardadex.weather.forecast.accu.ui.main.MainFragmentMembersInjector;
import net.gardadex.weather.forecast.accu.ui.main.SplashFragment;
import net.gardadex.weather.forecast.accu.ui.main.WeatherFragment;
import net.gardadex.weather.forecast.accu.ui.main.WeatherFragmentMembersInjector;
import net.gardadex.weather.forecast.accu.ui.main.WeatherViewModel;
import net.gardadex.weather.forecast.accu.ui.main.WeatherViewModelFactory;
import net.gardadex.weather.forecast.accu.ui.radar.RadarDarkSkyFragment;
import net.gardadex.weather.forecast.accu.ui.radar.RadarFragment;
import net.gardadex.weather.forecast.accu.ui.radar.RadarViewModel;
import net.gardadex.weather.forecast.accu.ui.radar.RadarViewModelFactory;
import net.gardadex.weather.forecast.accu.ui.radar.WeatherRadarActivity;
import net.gardadex.weather.forecast.accu.ui.radar.WeatherRadarActivity_MembersInjector;
import net.gardadex.weather.forecast.accu.ui.setting.DrawerSettingFragment;
import net.gardadex.weather.forecast.accu.ui.setting.DrawerSettingFragment_MembersInjector;
import net.gardadex.weather.forecast.accu.ui.setting.EditLocationActivity;
import net.gardadex.weather.forecast.accu.ui.setting.EditLocationActivityInjector;
import net.gardadex.weather.forecast.accu.ui.setting.EditLocationFragment;
import net.gardadex.weather.forecast.accu.ui.setting.EditLocationFragmentInjector;
import net.gardadex.weather.forecast.accu.ui.setting.EditLocationViewModel;
import net.gardadex.weather.forecast.accu.ui.setting.EditLocationViewModelFactory;
import net.gardadex.weather.forecast.accu.ui.setting.SettingActivity;
import net.gardadex.weather.forecast.accu.ui.setting.SettingActivityInjector;
import net.gardadex.weather.forecast.accu.ui.setting.SettingFragment;
import net.gardadex.weather.forecast.accu.ui.setting.SettingFragmentInjector;
import net.gardadex.weather.forecast.accu.ui.setting.SettingViewModel;
import net.gardadex.weather.forecast.accu.ui.setting.SettingViewModelFactory;
import net.gardadex.weather.forecast.accu.ui.style.NotificationStyleFragmentMembersInjector;
import net.gardadex.weather.forecast.accu.ui.style.NotificationStytleFragment;
import net.gardadex.weather.forecast.accu.ui.style.StyleFragment;
import net.gardadex.weather.forecast.accu.ui.style.StyleViewModel;
import net.gardadex.weather.forecast.accu.ui.style.ThemeStyleActivity;
import net.gardadex.weather.forecast.accu.ui.style.ThemeStyleActivityMembersInjector;
import net.gardadex.weather.forecast.accu.ui.style.WidgetStyleFragment;
import net.gardadex.weather.forecast.accu.ui.style.WidgetStyleFragmentMembersInjector;
import net.gardadex.weather.forecast.accu.work.LocationPushWork;
import net.gardadex.weather.forecast.accu.work.LocationPushWorkMembersInjector;
import net.gardadex.weather.forecast.accu.work.PeriodicTasksWork;
import net.gardadex.weather.forecast.accu.work.PeriodicTasksWorkMembersInjector;
import net.gardadex.weather.forecast.accu.work.RemoteUpdateWork;
import net.gardadex.weather.forecast.accu.work.RemoteUpdateWorkMembersInjector;
import net.gardadex.weather.forecast.accu.work.WorkScheduler;

/**
 * Root component. It keeps one Provider field per binding, all filled by initialize during
 * construction, and implements five inject methods: one for the App and one each for four types
 * that are injected directly rather than through the dispatching injectors.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * There are nine activity builder providers like this one. None is cached: each get() returns a
   * new builder, because a builder holds the instance it was seeded with and must not be shared
   * between two activities.
   */
  private Provider<HomeActivityModule.Subcomponent.Builder> homeActivitySubcomponentBuilderProvider;

  private Provider<CitySearchActivityModule.Subcomponent.Builder>
      citySearchActivitySubcomponentBuilderProvider;

  private Provider<SettingActivityModule.Subcomponent.Builder>
      settingActivitySubcomponentBuilderProvider;

  private Provider<WeatherRadarActivityModule.Subcomponent.Builder>
      weatherRadarActivitySubcomponentBuilderProvider;

  private Provider<AlertActivityModule.Subcomponent.Builder>
      alertActivitySubcomponentBuilderProvider;

  private Provider<DailyForecastActivityModule.Subcomponent.Builder>
      dailyForecastActivitySubcomponentBuilderProvider;

  private Provider<EditLocationActivityModule.Subcomponent.Builder>
      editLocationActivitySubcomponentBuilderProvider;

  private Provider<DailyDetailActivityModule.Subcomponent.Builder>
      dailyDetailActivitySubcomponentBuilderProvider;

  private Provider<ThemeStyleActivityModule.Subcomponent.Builder>
      themeStyleActivitySubcomponentBuilderProvider;

  /**
   * This and the next two fields are the service builder providers, registered in the Service map
   * by getMapOfClassOfAndProviderOfFactoryOf2. Like the activity ones, they create a new builder
   * on each get().
   */
  private Provider<NotificationServiceSubcomponentModule.Subcomponent.Builder>
      notificationServiceSubcomponentBuilderProvider;

  private Provider<LocNotificationServiceSubcomponentModule.Subcomponent.Builder>
      locNotificationServiceSubcomponentBuilderProvider;

  private Provider<DailyWeatherServiceSubcomponentModule.Subcomponent.Builder>
      dailyWeatherServiceSubcomponentBuilderProvider;

  /**
   * The fields from here to the end are filled by initialize in exactly this order. All of them
   * are DoubleCheck singletons except appProvider and viewModelSubcomponentBuilderProvider.
   */
  private Provider<FirebaseRemoteConfig> provideRemoteConfigProvider;

  /**
   * RemoteConfigManager singleton, built from the FirebaseRemoteConfig provider. The App, the API
   * interceptor, WeatherRadarActivity and two view models all receive this same instance.
   */
  private Provider<RemoteConfigManager> remoteConfigManagerProvider;

  /**
   * Returns the App passed to the builder. The database provider needs it, so it is assigned
   * before provideWeatherDbProvider.
   */
  private Provider<App> appProvider;

  /**
   * Database singleton built from the module and the App. Because DoubleCheck defers work to the
   * first get(), the database object is created only when the DAO provider first asks for it.
   */
  private Provider<WeatherDb> provideWeatherDbProvider;

  /**
   * Single DAO shared by both repositories, so ForecastRepository and LocationRepository read and
   * write through one object.
   */
  private Provider<WeatherDao> provideWeatherDaoProvider;

  /**
   * Base OkHttpClient. Its only consumer in this component is provideAccuClientProvider, which
   * combines it with the API interceptor.
   */
  private Provider<okhttp3.OkHttpClient> provideBaseClientProvider;

  /**
   * The interceptor is built from the remote config manager, so the HTTP stack depends on the
   * remote config chain.
   */
  private Provider<AccuApiInterceptor> accuApiInterceptorProvider;

  /**
   * A second OkHttpClient binding, separate from provideBaseClientProvider. This one, not the base
   * client, is the client handed to the API factory.
   */
  private Provider<okhttp3.OkHttpClient> provideAccuClientProvider;

  /**
   * AccuWeatherApi singleton used by both repositories. The first get() pulls the whole client,
   * interceptor and remote config chain into existence.
   */
  private Provider<AccuWeatherApi> provideAccuWeatherApiProvider;

  /**
   * Holds the ForecastRepository singleton. This field is what every injectRepository,
   * injectWeatherRepository and injectLocationSource call below receives, and so do several view
   * models.
   */
  private Provider<ForecastRepository> weatherRepositoryProvider;

  /**
   * LocationRepository singleton, built from the same DAO and API singletons as the
   * ForecastRepository.
   */
  private Provider<LocationRepository> locationRepositoryProvider;

  /**
   * AppSettings singleton. Seven of the nine view models receive it; RadarViewModel and
   * DailyDetailViewModel are the two that do not.
   */
  private Provider<AppSettings> provideSettingsProvider;

  /**
   * WorkScheduler singleton, used by RemoteUpdateWork and by the settings and edit-location view
   * models.
   */
  private Provider<WorkScheduler> provideWeatherWorkSchedulerProvider;

  /**
   * Not cached. Each get() yields a new ViewModelSubcomponentBuilder, which holds no state, so
   * sharing or not sharing instances makes no difference.
   */
  private Provider<ViewModelComponent.Builder> viewModelSubcomponentBuilderProvider;

  /**
   * Single ViewModelProvider.Factory passed to every fragment and activity below that injects a
   * view model factory. It is created from the module together with
   * viewModelSubcomponentBuilderProvider.
   */
  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  /**
   * Holds the state.WeatherRepository singleton. It is the only dependency of RadarViewModel and
   * DailyDetailViewModel and is also given to NotificationService.
   */
  private Provider<WeatherRepository> provideWeatherStateRepositoryProvider;

  /**
   * The same App object that appProvider returns, kept as a plain field because the settings,
   * edit-location and style view models take the App directly.
   */
  private App app;

  /**
   * Private constructor, reached only through AppComponentBuilderImpl.build(), which has already
   * rejected a missing App.
   */
  private DaggerAppComponent(AppComponentBuilderImpl builder) {
    initialize(builder);
  }

  /**
   * Entry point to the graph. The returned builder needs application(app) before build();
   * otherwise build throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilderImpl();
  }

  /**
   * Fills every provider field in dependency order. Each factory call captures the current value
   * of the provider fields passed to it, so the order matters. For example, assigning
   * remoteConfigManagerProvider before provideRemoteConfigProvider would give
   * RemoteConfigManagerFactory a null provider. The builder's module and App are read only here,
   * and the builder is not kept afterwards.
   */
  private void initialize(final AppComponentBuilderImpl builder) {
    // The twelve subcomponent builder providers reference no other field when they are assigned,
    // so their position at the top of initialize is free. They create builders lazily, at dispatch
    // time.
    this.homeActivitySubcomponentBuilderProvider =
        new Provider<HomeActivityModule.Subcomponent.Builder>() {
          @Override
          public HomeActivityModule.Subcomponent.Builder get() {
            return new HomeActivitySubcomponentBuilder();
          }
        };
    this.citySearchActivitySubcomponentBuilderProvider =
        new Provider<CitySearchActivityModule.Subcomponent.Builder>() {
          @Override
          public CitySearchActivityModule.Subcomponent.Builder get() {
            return new CitySearchActivitySubcomponentBuilder();
          }
        };
    this.settingActivitySubcomponentBuilderProvider =
        new Provider<SettingActivityModule.Subcomponent.Builder>() {
          @Override
          public SettingActivityModule.Subcomponent.Builder get() {
            return new SettingActivitySubcomponentBuilder();
          }
        };
    this.weatherRadarActivitySubcomponentBuilderProvider =
        new Provider<WeatherRadarActivityModule.Subcomponent.Builder>() {
          @Override
          public WeatherRadarActivityModule.Subcomponent.Builder get() {
            return new WeatherRadarActivitySubcomponentBuilder();
          }
        };
    this.alertActivitySubcomponentBuilderProvider =
        new Provider<AlertActivityModule.Subcomponent.Builder>() {
          @Override
          public AlertActivityModule.Subcomponent.Builder get() {
            return new AlertActivitySubcomponentBuilder();
          }
        };
    this.dailyForecastActivitySubcomponentBuilderProvider =
        new Provider<DailyForecastActivityModule.Subcomponent.Builder>() {
          @Override
          public DailyForecastActivityModule.Subcomponent.Builder get() {
            return new DailyForecastActivitySubcomponentBuilder();
          }
        };
    this.editLocationActivitySubcomponentBuilderProvider =
        new Provider<EditLocationActivityModule.Subcomponent.Builder>() {
          @Override
          public EditLocationActivityModule.Subcomponent.Builder get() {
            return new EditLocationActivitySubcomponentBuilder();
          }
        };
    this.dailyDetailActivitySubcomponentBuilderProvider =
        new Provider<DailyDetailActivityModule.Subcomponent.Builder>() {
          @Override
          public DailyDetailActivityModule.Subcomponent.Builder get() {
            return new DailyDetailActivitySubcomponentBuilder();
          }
        };
    this.themeStyleActivitySubcomponentBuilderProvider =
        new Provider<ThemeStyleActivityModule.Subcomponent.Builder>() {
          @Override
          public ThemeStyleActivityModule.Subcomponent.Builder get() {
            return new ThemeStyleActivitySubcomponentBuilder();
          }
        };
    this.notificationServiceSubcomponentBuilderProvider =
        new Provider<NotificationServiceSubcomponentModule.Subcomponent.Builder>() {
          @Override
          public NotificationServiceSubcomponentModule.Subcomponent.Builder get() {
            return new NotificationServiceSubcomponentBuilder();
          }
        };
    this.locNotificationServiceSubcomponentBuilderProvider =
        new Provider<LocNotificationServiceSubcomponentModule.Subcomponent.Builder>() {
          @Override
          public LocNotificationServiceSubcomponentModule.Subcomponent.Builder get() {
            return new LocNotificationServiceSubcomponentBuilder();
          }
        };
    this.dailyWeatherServiceSubcomponentBuilderProvider =
        new Provider<DailyWeatherServiceSubcomponentModule.Subcomponent.Builder>() {
          @Override
          public DailyWeatherServiceSubcomponentModule.Subcomponent.Builder get() {
            return new DailyWeatherServiceSubcomponentBuilder();
          }
        };
    // App-wide bindings are created once and shared by every injection site.
    this.provideRemoteConfigProvider =
        DoubleCheck.provider(AppModule_ProvideRemoteConfigFactory.create(builder.appModule));
    // Depends only on provideRemoteConfigProvider, assigned just above. Calling get() on this
    // provider therefore builds the FirebaseRemoteConfig first and then the manager, and both are
    // cached from then on.
    this.remoteConfigManagerProvider =
        DoubleCheck.provider(RemoteConfigManagerFactory.create(provideRemoteConfigProvider));
    // InstanceFactory returns the same App on every get(), so no DoubleCheck wrapper is needed.
    // builder.app is non-null here because build() checks it before constructing the component.
    this.appProvider = InstanceFactory.create(builder.app);
    // Must follow appProvider, since appProvider is passed in as the database's context source.
    this.provideWeatherDbProvider =
        DoubleCheck.provider(WeatherDbFactory.create(builder.appModule, appProvider));
    // Must follow provideWeatherDbProvider. On the first DAO request the database is built, then
    // the DAO, and both stay cached.
    this.provideWeatherDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideWeatherDaoFactory.create(builder.appModule, provideWeatherDbProvider));
    // Needs only the module, so it could sit anywhere before provideAccuClientProvider.
    this.provideBaseClientProvider =
        DoubleCheck.provider(AppModule_ProvideBaseClientFactory.create(builder.appModule));
    // Must come after remoteConfigManagerProvider, because the interceptor is built from that
    // provider.
    this.accuApiInterceptorProvider =
        DoubleCheck.provider(AccuApiInterceptorFactory.create(remoteConfigManagerProvider));
    // Combines the base client and the interceptor. Both providers must already be assigned, or
    // the factory would capture null for the one that is missing.
    this.provideAccuClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideAccuClientFactory.create(
                builder.appModule, provideBaseClientProvider, accuApiInterceptorProvider));
    // Chain on the first get(): API, then the client, then the base client and the interceptor,
    // then the manager, then the remote config. After that, each level returns its cached
    // instance.
    this.provideAccuWeatherApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideAccuWeatherApiFactory.create(builder.appModule, provideAccuClientProvider));
    // Both repositories below receive the same DAO and API providers, so they share one database
    // object and one HTTP client.
    this.weatherRepositoryProvider =
        DoubleCheck.provider(
            ForecastRepositoryFactory.create(provideWeatherDaoProvider, provideAccuWeatherApiProvider));
    // Assigned after the API provider for the same reason as the ForecastRepository line above it.
    this.locationRepositoryProvider =
        DoubleCheck.provider(
            LocationRepositoryFactory.create(provideWeatherDaoProvider, provideAccuWeatherApiProvider));
    // Built from the module alone. The settings singleton is read by the App-level inject methods,
    // the services and most view models.
    this.provideSettingsProvider =
        DoubleCheck.provider(AppModule_ProvideLocationRepositoryFactory.create(builder.appModule));
    // Built from the module alone. Only RemoteUpdateWork and two view models receive it.
    this.provideWeatherWorkSchedulerProvider =
        DoubleCheck.provider(AppModule_ProvideWeatherWorkSchedulerFactory.create(builder.appModule));
    // A plain anonymous provider with no DoubleCheck. Each get() builds a new component builder,
    // and that builder in turn builds a stateless ViewModelSubcomponentImpl.
    this.viewModelSubcomponentBuilderProvider =
        new Provider<ViewModelComponent.Builder>() {
          @Override
          public ViewModelComponent.Builder get() {
            return new ViewModelSubcomponentBuilder();
          }
        };
    // Must follow viewModelSubcomponentBuilderProvider, which is passed in here. Once the factory
    // exists, it is shared by every screen that injects one.
    this.provideViewModelFactoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideViewModelFactoryFactory.create(
                builder.appModule, viewModelSubcomponentBuilderProvider));
    // Built from the module alone. Assigned last, but no earlier provider depends on it, so its
    // position is free.
    this.provideWeatherStateRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideSettingsFactory.create(builder.appModule));
    // Set after the providers. View model methods read this field directly instead of going
    // through appProvider.
    this.app = builder.app;
  }

  /**
   * Maps each of the nine activity classes to its builder provider. The raw Provider casts are
   * needed because Java generics are invariant: a Provider of a concrete builder type does not
   * match Provider<AndroidInjector.Factory<? extends Activity>>. A new map is built on every call.
   * An activity class left out of this map cannot be injected through the dispatcher.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(9)
        .put(HomeActivity.class, (Provider) this.homeActivitySubcomponentBuilderProvider)
        .put(CitySearchActivity.class, (Provider) this.citySearchActivitySubcomponentBuilderProvider)
        .put(SettingActivity.class, (Provider) this.settingActivitySubcomponentBuilderProvider)
        .put(WeatherRadarActivity.class, (Provider) this.weatherRadarActivitySubcomponentBuilderProvider)
        .put(AlertActivity.class, (Provider) this.alertActivitySubcomponentBuilderProvider)
        .put(DailyForecastActivity.class, (Provider) this.dailyForecastActivitySubcomponentBuilderProvider)
        .put(EditLocationActivity.class, (Provider) this.editLocationActivitySubcomponentBuilderProvider)
        .put(DailyDetailActivity.class, (Provider) this.dailyDetailActivitySubcomponentBuilderProvider)
        .put(ThemeStyleActivity.class, (Provider) this.themeStyleActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Gives the App both dispatching injectors and the remote config manager. Each call builds new
   * injector objects, but they wrap the same builder providers, and the manager is the same
   * singleton every time.
   */
  private App injectApp(App instance) {
    AppInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    AppInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    AppInjector.injectSettingsRepository(instance, remoteConfigManagerProvider.get());
    return instance;
  }

  /**
   * Sets the settings and ForecastRepository singletons. Calling it again on the same instance
   * reassigns the same objects.
   */
  private BriefingRequester injectBriefingRequester(BriefingRequester instance) {
    BriefingRequesterMembersInjector.injectLocationPreferences(instance, provideSettingsProvider.get());
    BriefingRequesterMembersInjector.injectWeatherRepository(instance, weatherRepositoryProvider.get());
    return instance;
  }

  /**
   * Receives the same pair of singletons as PeriodicTasksWork: ForecastRepository and settings.
   */
  private LocationPushWork injectLocationPushWork(LocationPushWork instance) {
    LocationPushWorkMembersInjector.injectRepository(instance, weatherRepositoryProvider.get());
    LocationPushWorkMembersInjector.injectSettings(instance, provideSettingsProvider.get());
    return instance;
  }

  /**
   * Same two singletons as LocationPushWork, so the two workers see one repository and one
   * settings object.
   */
  private PeriodicTasksWork injectPeriodicTasksWork(PeriodicTasksWork instance) {
    PeriodicTasksWorkMembersInjector.injectRepository(instance, weatherRepositoryProvider.get());
    PeriodicTasksWorkMembersInjector.injectSettings(instance, provideSettingsProvider.get());
    return instance;
  }

  /**
   * The widest worker injection. It takes ForecastRepository, LocationRepository through the
   * injectWeatherApi member, settings, and the work scheduler, all cached singletons.
   */
  private RemoteUpdateWork injectRemoteUpdateWork(RemoteUpdateWork instance) {
    RemoteUpdateWorkMembersInjector.injectRepository(instance, weatherRepositoryProvider.get());
    RemoteUpdateWorkMembersInjector.injectWeatherApi(instance, locationRepositoryProvider.get());
    RemoteUpdateWorkMembersInjector.injectSettings(instance, provideSettingsProvider.get());
    RemoteUpdateWorkMembersInjector.injectWorkScheduler(
        instance, provideWeatherWorkSchedulerProvider.get());
    return instance;
  }

  /**
   * Wraps the Activity map. At dispatch time the injector looks up the activity's class, calls
   * get() on that provider to obtain a new builder, then seeds the builder with the activity,
   * builds it and injects. An unlisted class makes inject throw IllegalArgumentException.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Service counterpart of the Activity map. The three entries match newMapBuilder(3).
   */
  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
      getMapOfClassOfAndProviderOfFactoryOf2() {
    return MapBuilder
        .<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>newMapBuilder(3)
        .put(NotificationService.class, (Provider) this.notificationServiceSubcomponentBuilderProvider)
        .put(LocNotificationService.class, (Provider) this.locNotificationServiceSubcomponentBuilderProvider)
        .put(DailyWeatherService.class, (Provider) this.dailyWeatherServiceSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Dispatches only the three services in the map. Other Service subclasses cannot be injected
   * through it.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * The App's dispatching injectors exist only after this call, so activities and services can be
   * dispatched only once it has run.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * The briefing requester and the three workers are not in either class map. They are injected
   * directly by the root component, and their callers must hold the component to reach these
   * methods.
   */
  @Override
  public void inject(BriefingRequester briefingRequester) {
    injectBriefingRequester(briefingRequester);
  }

  /**
   * Delegates to injectLocationPushWork, which pulls the repository and settings singletons.
   */
  @Override
  public void inject(LocationPushWork locationPushWork) {
    injectLocationPushWork(locationPushWork);
  }

  /**
   * Delegates to injectPeriodicTasksWork, which fills the same two members as LocationPushWork.
   */
  @Override
  public void inject(PeriodicTasksWork periodicTasksWork) {
    injectPeriodicTasksWork(periodicTasksWork);
  }

  /**
   * Delegates to injectRemoteUpdateWork, which fills four members.
   */
  @Override
  public void inject(RemoteUpdateWork remoteUpdateWork) {
    injectRemoteUpdateWork(remoteUpdateWork);
  }

  /**
   * Each method constructs a new view model on every call and fills it with the root singletons
   * through DaggerAppComponent.this. The builder argument is ignored and the class holds no
   * fields, so every instance behaves the same.
   */
  private final class ViewModelSubcomponentImpl implements ViewModelComponent {
    private ViewModelSubcomponentImpl(ViewModelSubcomponentBuilder builder) {
    }

    /**
     * Four dependencies: settings, the weather state repository, LocationRepository and the remote
     * config manager. The argument order must match newHomeViewModel's parameters.
     */
    @Override
    public HomeViewModel homeViewModel() {
      return HomeViewModelFactory.newHomeViewModel(
          DaggerAppComponent.this.provideSettingsProvider.get(),
          DaggerAppComponent.this.provideWeatherStateRepositoryProvider.get(),
          DaggerAppComponent.this.locationRepositoryProvider.get(),
          DaggerAppComponent.this.remoteConfigManagerProvider.get());
    }

    /**
     * Takes five singletons. It is the only view model that receives both repositories, the
     * weather state repository and the remote config manager.
     */
    @Override
    public WeatherViewModel weatherViewModel() {
      return WeatherViewModelFactory.newWeatherViewModel(
          DaggerAppComponent.this.provideSettingsProvider.get(),
          DaggerAppComponent.this.remoteConfigManagerProvider.get(),
          DaggerAppComponent.this.provideWeatherStateRepositoryProvider.get(),
          DaggerAppComponent.this.weatherRepositoryProvider.get(),
          DaggerAppComponent.this.locationRepositoryProvider.get());
    }

    /**
     * Takes settings and both repositories. It does not receive the weather state repository.
     */
    @Override
    public CitySearchViewModel citySearchViewModel() {
      return CitySearchViewModel_Factory.newInstance(
          DaggerAppComponent.this.provideSettingsProvider.get(),
          DaggerAppComponent.this.weatherRepositoryProvider.get(),
          DaggerAppComponent.this.locationRepositoryProvider.get());
    }

    /**
     * The App plus five singletons. It shares its argument list exactly with
     * editLocationViewModel, in the same order.
     */
    @Override
    public SettingViewModel settingViewModel() {
      return SettingViewModelFactory.newSettingViewModel(
          DaggerAppComponent.this.app,
          DaggerAppComponent.this.provideSettingsProvider.get(),
          DaggerAppComponent.this.provideWeatherStateRepositoryProvider.get(),
          DaggerAppComponent.this.weatherRepositoryProvider.get(),
          DaggerAppComponent.this.locationRepositoryProvider.get(),
          DaggerAppComponent.this.provideWeatherWorkSchedulerProvider.get());
    }

    /**
     * Single dependency: the weather state repository.
     */
    @Override
    public RadarViewModel radarViewModel() {
      return RadarViewModelFactory.provideRadarViewModel(
          DaggerAppComponent.this.provideWeatherStateRepositoryProvider.get());
    }

    /**
     * Takes settings and ForecastRepository. It does not receive LocationRepository.
     */
    @Override
    public DailyForecastViewModel dailyForecastViewModel() {
      return DailyForecastViewModelFactory.newDailyForecastViewModel(
          DaggerAppComponent.this.provideSettingsProvider.get(),
          DaggerAppComponent.this.weatherRepositoryProvider.get());
    }

    /**
     * Same six arguments, in the same order, as settingViewModel. A signature change in one
     * factory does not change the other.
     */
    @Override
    public EditLocationViewModel editLocationViewModel() {
      return EditLocationViewModelFactory.newEditLocationViewModel(
          DaggerAppComponent.this.app,
          DaggerAppComponent.this.provideSettingsProvider.get(),
          DaggerAppComponent.this.provideWeatherStateRepositoryProvider.get(),
          DaggerAppComponent.this.weatherRepositoryProvider.get(),
          DaggerAppComponent.this.locationRepositoryProvider.get(),
          DaggerAppComponent.this.provideWeatherWorkSchedulerProvider.get());
    }

    /**
     * Like radarViewModel, it depends only on the weather state repository.
     */
    @Override
    public DailyDetailViewModel dailyDetailViewModel() {
      return DailyDetailViewModelFactory.newDailyDetailViewModel(
          DaggerAppComponent.this.provideWeatherStateRepositoryProvider.get());
    }

    /**
     * The only view model built with its constructor directly rather than a factory's static
     * method. It takes the App and settings.
     */
    @Override
    public StyleViewModel styleViewModel() {
      return new StyleViewModel(
          DaggerAppComponent.this.app, DaggerAppComponent.this.provideSettingsProvider.get());
    }
  }

  /**
   * Has nothing to seed, so build never fails and returns a new stateless subcomponent.
   */
  private final class ViewModelSubcomponentBuilder implements ViewModelComponent.Builder {
    @Override
    public ViewModelComponent build() {
      return new ViewModelSubcomponentImpl(this);
    }
  }

  /**
   * Subcomponent for one DailyWeatherService. It creates nothing of its own: inject pulls the
   * settings and ForecastRepository singletons from the root.
   */
  private final class DailyWeatherServiceSubcomponentImpl
      implements DailyWeatherServiceSubcomponentModule.Subcomponent {
    private DailyWeatherServiceSubcomponentImpl(DailyWeatherServiceSubcomponentBuilder builder) {
    }

    /**
     * Sets the settings first, then the repository. Both are cached singletons, so the order does
     * not change which instances arrive.
     */
    private DailyWeatherService injectDailyWeatherService(DailyWeatherService instance) {
      DailyWeatherServiceMembersInjector.injectLocationPreferences(
          instance, DaggerAppComponent.this.provideSettingsProvider.get());
      DailyWeatherServiceMembersInjector.injectWeatherRepository(
          instance, DaggerAppComponent.this.weatherRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(DailyWeatherService dailyWeatherService) {
      injectDailyWeatherService(dailyWeatherService);
    }
  }

  /**
   * The dispatcher calls seedInstance and then build. seedInstance rejects null with
   * NullPointerException, and build throws IllegalStateException naming the class if seedInstance
   * never ran. The seeded service is only checked; it is not passed into the subcomponent.
   */
  private final class DailyWeatherServiceSubcomponentBuilder
      extends DailyWeatherServiceSubcomponentModule.Subcomponent.Builder {
    private DailyWeatherService service;

    @Override
    public DailyWeatherServiceSubcomponentModule.Subcomponent build() {
      if (service == null) {
        throw new IllegalStateException(DailyWeatherService.class.getCanonicalName() + " must be set");
      }
      return new DailyWeatherServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DailyWeatherService dailyWeatherService) {
      this.service = Preconditions.checkNotNull(dailyWeatherService);
    }
  }

  /**
   * Subcomponent for one LocNotificationService. Its location-source member receives the
   * ForecastRepository singleton.
   */
  private final class LocNotificationServiceSubcomponentImpl
      implements LocNotificationServiceSubcomponentModule.Subcomponent {
    private LocNotificationServiceSubcomponentImpl(
        LocNotificationServiceSubcomponentBuilder builder) {
    }

    /**
     * Two members are set: the settings singleton, and ForecastRepository through
     * injectLocationSource.
     */
    private LocNotificationService injectLocNotificationService(LocNotificationService instance) {
      LocNotificationServiceMembersInjector.injectSettings(
          instance, DaggerAppComponent.this.provideSettingsProvider.get());
      LocNotificationServiceMembersInjector.injectLocationSource(
          instance, DaggerAppComponent.this.weatherRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(LocNotificationService locNotificationService) {
      injectLocNotificationService(locNotificationService);
    }
  }

  /**
   * Same seed-then-build contract as the daily weather service builder. A null service fails in
   * seedInstance, and an unseeded builder fails in build.
   */
  private final class LocNotificationServiceSubcomponentBuilder
      extends LocNotificationServiceSubcomponentModule.Subcomponent.Builder {
    private LocNotificationService service;

    @Override
    public LocNotificationServiceSubcomponentModule.Subcomponent build() {
      if (service == null) {
        throw new IllegalStateException(LocNotificationService.class.getCanonicalName() + " must be set");
      }
      return new LocNotificationServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LocNotificationService locNotificationService) {
      this.service = Preconditions.checkNotNull(locNotificationService);
    }
  }

  /**
   * The weather source slot receives the state.WeatherRepository singleton, not ForecastRepository.
   */
  private final class NotificationServiceSubcomponentImpl
      implements NotificationServiceSubcomponentModule.Subcomponent {
    private NotificationServiceSubcomponentImpl(NotificationServiceSubcomponentBuilder builder) {
    }

    /**
     * Weather source first, then settings. Both are singletons, so swapping the two calls would
     * leave the injected objects unchanged.
     */
    private NotificationService injectNotificationService(NotificationService instance) {
      NotificationServiceMembersInjector.injectWeatherSource(
          instance, DaggerAppComponent.this.provideWeatherStateRepositoryProvider.get());
      NotificationServiceMembersInjector.injectSettings(
          instance, DaggerAppComponent.this.provideSettingsProvider.get());
      return instance;
    }

    @Override
    public void inject(NotificationService notificationService) {
      injectNotificationService(notificationService);
    }
  }

  /**
   * build throws IllegalStateException unless a non-null NotificationService was seeded first.
   */
  private final class NotificationServiceSubcomponentBuilder
      extends NotificationServiceSubcomponentModule.Subcomponent.Builder {
    private NotificationService service;

    @Override
    public NotificationServiceSubcomponentModule.Subcomponent build() {
      if (service == null) {
        throw new IllegalStateException(NotificationService.class.getCanonicalName() + " must be set");
      }
      return new NotificationServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NotificationService notificationService) {
      this.service = Preconditions.checkNotNull(notificationService);
    }
  }

  /**
   * Per-activity subcomponent that owns a Fragment-keyed dispatcher for three style fragments. Its
   * constructor creates the fragment builder providers, so each ThemeStyleActivity instance gets
   * its own set.
   */
  private final class ThemeStyleActivitySubcomponentImpl
      implements ThemeStyleActivityModule.Subcomponent {
    /**
     * Each of these three providers returns a new inner fragment builder on every get(). The
     * builders are inner classes, so they keep a reference to this activity subcomponent.
     */
    private Provider<StyleFragmentSubcomponentModule.Subcomponent.Builder>
        styleFragmentSubcomponentBuilderProvider;

    private Provider<WidgetStyleFragmentSubcomponentModule.Subcomponent.Builder>
        widgetStyleFragmentSubcomponentBuilderProvider;

    private Provider<NotificationStyleFragmentSubcomponentModule.Subcomponent.Builder>
        notificationStyleFragmentSubcomponentBuilderProvider;

    /**
     * initialize must run here, before any map is built. Otherwise the map would hold null
     * providers and dispatching a style fragment would fail.
     */
    private ThemeStyleActivitySubcomponentImpl(ThemeStyleActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Three entries: StyleFragment, WidgetStyleFragment and NotificationStytleFragment. A fragment
     * class outside this map makes the fragment dispatcher throw IllegalArgumentException.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
          .put(StyleFragment.class, (Provider) styleFragmentSubcomponentBuilderProvider)
          .put(WidgetStyleFragment.class, (Provider) widgetStyleFragmentSubcomponentBuilderProvider)
          .put(
              NotificationStytleFragment.class,
              (Provider) notificationStyleFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Assigns the three fragment builder providers. None depends on another, so their order is
     * free.
     */
    private void initialize(final ThemeStyleActivitySubcomponentBuilder builder) {
      this.styleFragmentSubcomponentBuilderProvider =
          new Provider<StyleFragmentSubcomponentModule.Subcomponent.Builder>() {
            @Override
            public StyleFragmentSubcomponentModule.Subcomponent.Builder get() {
              return new StyleFragmentSubcomponentBuilder();
            }
          };
      this.widgetStyleFragmentSubcomponentBuilderProvider =
          new Provider<WidgetStyleFragmentSubcomponentModule.Subcomponent.Builder>() {
            @Override
            public WidgetStyleFragmentSubcomponentModule.Subcomponent.Builder get() {
              return new WidgetStyleFragmentSubcomponentBuilder();
            }
          };
      this.notificationStyleFragmentSubcomponentBuilderProvider =
          new Provider<NotificationStyleFragmentSubcomponentModule.Subcomponent.Builder>() {
            @Override
            public NotificationStyleFragmentSubcomponentModule.Subcomponent.Builder get() {
              return new NotificationStyleFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Builds a new dispatcher from a new map on each call. injectThemeStyleActivity calls it once
     * per activity injection.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Only the fragment dispatcher is set. Unlike HomeActivity and DailyDetailActivity, this
     * activity receives no view model factory.
     */
    private ThemeStyleActivity injectThemeStyleActivity(ThemeStyleActivity instance) {
      ThemeStyleActivityMembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(ThemeStyleActivity themeStyleActivity) {
      injectThemeStyleActivity(themeStyleActivity);
    }

    /**
     * Injects the shared view model factory into the notification style fragment. The builder
     * argument is ignored.
     */
    private final class NotificationStyleFragmentSubcomponentImpl
        implements NotificationStyleFragmentSubcomponentModule.Subcomponent {
      private NotificationStyleFragmentSubcomponentImpl(
          NotificationStyleFragmentSubcomponentBuilder builder) {
      }

      /**
       * The factory passed here is the same DoubleCheck singleton that every other fragment
       * receives.
       */
      private NotificationStytleFragment injectNotificationStytleFragment(
          NotificationStytleFragment instance) {
        NotificationStyleFragmentMembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(NotificationStytleFragment notificationStytleFragment) {
        injectNotificationStytleFragment(notificationStytleFragment);
      }
    }

    /**
     * The seeded fragment is stored only so build can check that seedInstance was called with a
     * non-null value.
     */
    private final class NotificationStyleFragmentSubcomponentBuilder
        extends NotificationStyleFragmentSubcomponentModule.Subcomponent.Builder {
      private NotificationStytleFragment fragment;

      @Override
      public NotificationStyleFragmentSubcomponentModule.Subcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(NotificationStytleFragment.class.getCanonicalName()
              + " must be set");
        }
        return new NotificationStyleFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NotificationStytleFragment notificationStytleFragment) {
        this.fragment = Preconditions.checkNotNull(notificationStytleFragment);
      }
    }

    /**
     * Same shape as the notification style subcomponent: one member, the shared view model
     * factory.
     */
    private final class WidgetStyleFragmentSubcomponentImpl
        implements WidgetStyleFragmentSubcomponentModule.Subcomponent {
      private WidgetStyleFragmentSubcomponentImpl(WidgetStyleFragmentSubcomponentBuilder builder) {
      }

      /**
       * Sets only the view model factory. The widget style fragment gets nothing else from this
       * component.
       */
      private WidgetStyleFragment injectWidgetStyleFragment(WidgetStyleFragment instance) {
        WidgetStyleFragmentMembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(WidgetStyleFragment widgetStyleFragment) {
        injectWidgetStyleFragment(widgetStyleFragment);
      }
    }

    /**
     * Rejects a null fragment at seedInstance, and an unseeded builder at build.
     */
    private final class WidgetStyleFragmentSubcomponentBuilder
        extends WidgetStyleFragmentSubcomponentModule.Subcomponent.Builder {
      private WidgetStyleFragment fragment;

      @Override
      public WidgetStyleFragmentSubcomponentModule.Subcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(WidgetStyleFragment.class.getCanonicalName() + " must be set");
        }
        return new WidgetStyleFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(WidgetStyleFragment widgetStyleFragment) {
        this.fragment = Preconditions.checkNotNull(widgetStyleFragment);
      }
    }

    /**
     * inject is empty, so StyleFragment gets no members here. Its map entry still lets a dispatch
     * for StyleFragment succeed instead of throwing.
     */
    private final class StyleFragmentSubcomponentImpl
        implements StyleFragmentSubcomponentModule.Subcomponent {
      private StyleFragmentSubcomponentImpl(StyleFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(StyleFragment styleFragment) {}
    }

    /**
     * A builder must still be seeded before build, even though the resulting subcomponent injects
     * nothing.
     */
    private final class StyleFragmentSubcomponentBuilder
        extends StyleFragmentSubcomponentModule.Subcomponent.Builder {
      private StyleFragment fragment;

      @Override
      public StyleFragmentSubcomponentModule.Subcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(StyleFragment.class.getCanonicalName() + " must be set");
        }
        return new StyleFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(StyleFragment styleFragment) {
        this.fragment = Preconditions.checkNotNull(styleFragment);
      }
    }
  }

  /**
   * Activity-level builder for ThemeStyleActivity. It is the object the Activity dispatcher seeds
   * and builds when that activity is injected.
   */
  private final class ThemeStyleActivitySubcomponentBuilder
      extends ThemeStyleActivityModule.Subcomponent.Builder {
    private ThemeStyleActivity activity;

    @Override
    public ThemeStyleActivityModule.Subcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(ThemeStyleActivity.class.getCanonicalName() + " must be set");
      }
      return new ThemeStyleActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ThemeStyleActivity themeStyleActivity) {
      this.activity = Preconditions.checkNotNull(themeStyleActivity);
    }
  }

  /**
   * Subcomponent for one DailyDetailActivity. The activity receives the fragment dispatcher and
   * the view model factory, while both of its registered fragments get empty injections.
   */
  private final class DailyDetailActivitySubcomponentImpl
      implements DailyDetailActivityModule.Subcomponent {
    /**
     * This provider and the next are filled by initialize in the constructor. Each get() returns a
     * new fragment builder.
     */
    private Provider<DailyDetailFragmentModule.Subcomponent.Builder>
        dailyDetailFragmentSubcomponentBuilderProvider;

    private Provider<DailyDetailPagerFragmentSubcomponentModule.Subcomponent.Builder>
        dailyDetailPagerFragmentSubcomponentBuilderProvider;

    /**
     * initialize fills the two fragment providers that getMapOfClassOfAndProviderOfFactoryOf later
     * reads.
     */
    private DailyDetailActivitySubcomponentImpl(DailyDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Two-entry map, sized by newMapBuilder(2): DailyDetailFragment and DailyDetailPagerFragment.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(2)
          .put(DailyDetailFragment.class, (Provider) dailyDetailFragmentSubcomponentBuilderProvider)
          .put(
              DailyDetailPagerFragment.class,
              (Provider) dailyDetailPagerFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * The two provider assignments are independent, so their order does not matter.
     */
    private void initialize(final DailyDetailActivitySubcomponentBuilder builder) {
      this.dailyDetailFragmentSubcomponentBuilderProvider =
          new Provider<DailyDetailFragmentModule.Subcomponent.Builder>() {
            @Override
            public DailyDetailFragmentModule.Subcomponent.Builder get() {
              return new DailyDetailFragmentSubcomponentBuilder();
            }
          };
      this.dailyDetailPagerFragmentSubcomponentBuilderProvider =
          new Provider<DailyDetailPagerFragmentSubcomponentModule.Subcomponent.Builder>() {
            @Override
            public DailyDetailPagerFragmentSubcomponentModule.Subcomponent.Builder get() {
              return new DailyDetailPagerFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Builds a new dispatcher on each call. Only injectDailyDetailActivity uses it.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Sets the fragment dispatcher and then the shared view model factory. Both are set on every
     * inject call.
     */
    private DailyDetailActivity injectDailyDetailActivity(DailyDetailActivity instance) {
      DailyDetailActivityMembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DailyDetailActivityMembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(DailyDetailActivity dailyDetailActivity) {
      injectDailyDetailActivity(dailyDetailActivity);
    }

    /**
     * Empty inject. Dispatching a DailyDetailPagerFragment succeeds but sets no members.
     */
    private final class DailyDetailPagerFragmentSubcomponentImpl
        implements DailyDetailPagerFragmentSubcomponentModule.Subcomponent {
      private DailyDetailPagerFragmentSubcomponentImpl(
          DailyDetailPagerFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(DailyDetailPagerFragment dailyDetailPagerFragment) {}
    }

    /**
     * build throws IllegalStateException unless seedInstance received a non-null pager fragment.
     */
    private final class DailyDetailPagerFragmentSubcomponentBuilder
        extends DailyDetailPagerFragmentSubcomponentModule.Subcomponent.Builder {
      private DailyDetailPagerFragment fragment;

      @Override
      public DailyDetailPagerFragmentSubcomponentModule.Subcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(DailyDetailPagerFragment.class.getCanonicalName()
              + " must be set");
        }
        return new DailyDetailPagerFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DailyDetailPagerFragment dailyDetailPagerFragment) {
        this.fragment = Preconditions.checkNotNull(dailyDetailPagerFragment);
      }
    }

    /**
     * Empty inject, like the pager fragment. The registration only lets dispatch succeed.
     */
    private final class DailyDetailFragmentSubcomponentImpl
        implements DailyDetailFragmentModule.Subcomponent {
      private DailyDetailFragmentSubcomponentImpl(DailyDetailFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(DailyDetailFragment dailyDetailFragment) {}
    }

    /**
     * Standard seed check. The stored fragment is never read after build.
     */
    private final class DailyDetailFragmentSubcomponentBuilder
        extends DailyDetailFragmentModule.Subcomponent.Builder {
      private DailyDetailFragment fragment;

      @Override
      public DailyDetailFragmentModule.Subcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(DailyDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new DailyDetailFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DailyDetailFragment dailyDetailFragment) {
        this.fragment = Preconditions.checkNotNull(dailyDetailFragment);
      }
    }
  }

  /**
   * Top-level builder for DailyDetailActivity, created fresh by
   * dailyDetailActivitySubcomponentBuilderProvider for each dispatch.
   */
  private final class DailyDetailActivitySubcomponentBuilder
      extends DailyDetailActivityModule.Subcomponent.Builder {
    private DailyDetailActivity activity;

    @Override
    public DailyDetailActivityModule.Subcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(DailyDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new DailyDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DailyDetailActivity dailyDetailActivity) {
      this.activity = Preconditions.checkNotNull(dailyDetailActivity);
    }
  }

  /**
   * Subcomponent for one EditLocationActivity. It registers a single fragment, so it uses a
   * one-entry map instead of MapBuilder.
   */
  private final class EditLocationActivitySubcomponentImpl
      implements EditLocationActivityModule.Subcomponent {
    private Provider<EditLocationFragmentSubcomponentModule.Subcomponent.Builder>
        editLocationFragmentSubcomponentBuilderProvider;

    /**
     * initialize must run before the map is built, so the single entry is non-null.
     */
    private EditLocationActivitySubcomponentImpl(EditLocationActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // Collections.singletonMap gives an immutable one-entry map. Registering a second fragment
      // here would require switching to MapBuilder.
      return Collections
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(
              EditLocationFragment.class, (Provider) editLocationFragmentSubcomponentBuilderProvider);
    }

    /**
     * Fills the only fragment builder provider this subcomponent has.
     */
    private void initialize(final EditLocationActivitySubcomponentBuilder builder) {
      this.editLocationFragmentSubcomponentBuilderProvider =
          new Provider<EditLocationFragmentSubcomponentModule.Subcomponent.Builder>() {
            @Override
            public EditLocationFragmentSubcomponentModule.Subcomponent.Builder get() {
              return new EditLocationFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Dispatches EditLocationFragment only. Any other fragment in this activity makes it throw
     * IllegalArgumentException.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The activity receives only the fragment dispatcher. Its fragment, not the activity, takes
     * the view model factory.
     */
    private EditLocationActivity injectEditLocationActivity(EditLocationActivity instance) {
      EditLocationActivityInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(EditLocationActivity editLocationActivity) {
      injectEditLocationActivity(editLocationActivity);
    }

    /**
     * Gives EditLocationFragment the shared view model factory. That factory is how the fragment
     * reaches EditLocationViewModel's six dependencies.
     */
    private final class EditLocationFragmentSubcomponentImpl
        implements EditLocationFragmentSubcomponentModule.Subcomponent {
      private EditLocationFragmentSubcomponentImpl(
          EditLocationFragmentSubcomponentBuilder builder) {
      }

      /**
       * A single member is set: the view model factory singleton.
       */
      private EditLocationFragment injectEditLocationFragment(EditLocationFragment instance) {
        EditLocationFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(EditLocationFragment editLocationFragment) {
        injectEditLocationFragment(editLocationFragment);
      }
    }

    /**
     * seedInstance throws NullPointerException on null, and build throws IllegalStateException if
     * seeding was skipped.
     */
    private final class EditLocationFragmentSubcomponentBuilder
        extends EditLocationFragmentSubcomponentModule.Subcomponent.Builder {
      private EditLocationFragment fragment;

      @Override
      public EditLocationFragmentSubcomponentModule.Subcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(EditLocationFragment.class.getCanonicalName() + " must be set");
        }
        return new EditLocationFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EditLocationFragment editLocationFragment) {
        this.fragment = Preconditions.checkNotNull(editLocationFragment);
      }
    }
  }

  /**
   * Builder for EditLocationActivity. The seeded activity is checked for null but not handed to
   * the subcomponent.
   */
  private final class EditLocationActivitySubcomponentBuilder
      extends EditLocationActivityModule.Subcomponent.Builder {
    private EditLocationActivity activity;

    @Override
    public EditLocationActivityModule.Subcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(EditLocationActivity.class.getCanonicalName() + " must be set");
      }
      return new EditLocationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditLocationActivity editLocationActivity) {
      this.activity = Preconditions.checkNotNull(editLocationActivity);
    }
  }

  /**
   * Subcomponent for one DailyForecastActivity, with a single registered fragment.
   */
  private final class DailyForecastActivitySubcomponentImpl
      implements DailyForecastActivityModule.Subcomponent {
    private Provider<DailyForecastFragmentSubcomponentModule.Subcomponent.Builder>
        dailyForecastFragmentSubcomponentBuilderProvider;

    /**
     * initialize fills the fragment provider before any dispatch can read it.
     */
    private DailyForecastActivitySubcomponentImpl(DailyForecastActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // One-entry immutable map holding DailyForecastFragment.
      return Collections
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(
              DailyForecastFragment.class, (Provider) dailyForecastFragmentSubcomponentBuilderProvider);
    }

    /**
     * The only fragment provider for this activity. Each get() returns a new builder.
     */
    private void initialize(final DailyForecastActivitySubcomponentBuilder builder) {
      this.dailyForecastFragmentSubcomponentBuilderProvider =
          new Provider<DailyForecastFragmentSubcomponentModule.Subcomponent.Builder>() {
            @Override
            public DailyForecastFragmentSubcomponentModule.Subcomponent.Builder get() {
              return new DailyForecastFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * A new dispatcher is built from the single-entry map on each call.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Uses the injectDispatchingFragmentInjector member instead of injectFragmentInjector, but
     * passes the same kind of dispatcher as the other activities.
     */
    private DailyForecastActivity injectDailyForecastActivity(DailyForecastActivity instance) {
      DailyForecastActivityMembersInjector.injectDispatchingFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(DailyForecastActivity dailyForecastActivity) {
      injectDailyForecastActivity(dailyForecastActivity);
    }

    /**
     * Gives DailyForecastFragment the shared view model factory, through which it can obtain
     * DailyForecastViewModel.
     */
    private final class DailyForecastFragmentSubcomponentImpl
        implements DailyForecastFragmentSubcomponentModule.Subcomponent {
      private DailyForecastFragmentSubcomponentImpl(
          DailyForecastFragmentSubcomponentBuilder builder) {
      }

      /**
       * Sets only the view model factory singleton.
       */
      private DailyForecastFragment injectDailyForecastFragment(DailyForecastFragment instance) {
        DailyForecastFragmentMembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(DailyForecastFragment dailyForecastFragment) {
        injectDailyForecastFragment(dailyForecastFragment);
      }
    }

    /**
     * Rejects a null or missing fragment in the same way as the other fragment builders.
     */
    private final class DailyForecastFragmentSubcomponentBuilder
        extends DailyForecastFragmentSubcomponentModule.Subcomponent.Builder {
      private DailyForecastFragment fragment;

      @Override
      public DailyForecastFragmentSubcomponentModule.Subcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(DailyForecastFragment.class.getCanonicalName() + " must be set");
        }
        return new DailyForecastFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DailyForecastFragment dailyForecastFragment) {
        this.fragment = Preconditions.checkNotNull(dailyForecastFragment);
      }
    }
  }

  /**
   * Builder for DailyForecastActivity, seeded and built by the Activity dispatcher.
   */
  private final class DailyForecastActivitySubcomponentBuilder
      extends DailyForecastActivityModule.Subcomponent.Builder {
    private DailyForecastActivity activity;

    @Override
    public DailyForecastActivityModule.Subcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(DailyForecastActivity.class.getCanonicalName() + " must be set");
      }
      return new DailyForecastActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DailyForecastActivity dailyForecastActivity) {
      this.activity = Preconditions.checkNotNull(dailyForecastActivity);
    }
  }

  /**
   * Subcomponent for one AlertActivity. Its single fragment receives no members.
   */
  private final class AlertActivitySubcomponentImpl implements AlertActivityModule.Subcomponent {
    private Provider<AlertFragmentModule.Subcomponent.Builder> alertFragmentSubcomponentBuilderProvider;

    /**
     * initialize must precede map construction so the AlertFragment entry is not null.
     */
    private AlertActivitySubcomponentImpl(AlertActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // One-entry immutable map. AlertFragment is the only fragment this activity can dispatch.
      return Collections
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(
              AlertFragment.class, (Provider) alertFragmentSubcomponentBuilderProvider);
    }

    /**
     * Fills the one fragment builder provider.
     */
    private void initialize(final AlertActivitySubcomponentBuilder builder) {
      this.alertFragmentSubcomponentBuilderProvider =
          new Provider<AlertFragmentModule.Subcomponent.Builder>() {
            @Override
            public AlertFragmentModule.Subcomponent.Builder get() {
              return new AlertFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Builds a new fragment dispatcher each time the activity is injected.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Only the fragment dispatcher is set. AlertActivity receives no singletons.
     */
    private AlertActivity injectAlertActivity(AlertActivity instance) {
      AlertActivityMembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(AlertActivity alertActivity) {
      injectAlertActivity(alertActivity);
    }

    /**
     * Empty inject. AlertFragment is registered so that its dispatch does not throw, but it gets
     * nothing.
     */
    private final class AlertFragmentSubcomponentImpl implements AlertFragmentModule.Subcomponent {
      private AlertFragmentSubcomponentImpl(AlertFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AlertFragment alertFragment) {}
    }

    /**
     * Seed check only. The stored fragment is not used after build.
     */
    private final class AlertFragmentSubcomponentBuilder
        extends AlertFragmentModule.Subcomponent.Builder {
      private AlertFragment fragment;

      @Override
      public AlertFragmentModule.Subcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(AlertFragment.class.getCanonicalName() + " must be set");
        }
        return new AlertFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AlertFragment alertFragment) {
        this.fragment = Preconditions.checkNotNull(alertFragment);
      }
    }
  }

  /**
   * Builder for AlertActivity. build fails with IllegalStateException when no activity was seeded.
   */
  private final class AlertActivitySubcomponentBuilder
      extends AlertActivityModule.Subcomponent.Builder {
    private AlertActivity activity;

    @Override
    public AlertActivityModule.Subcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(AlertActivity.class.getCanonicalName() + " must be set");
      }
      return new AlertActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AlertActivity alertActivity) {
      this.activity = Preconditions.checkNotNull(alertActivity);
    }
  }

  /**
   * Subcomponent for one WeatherRadarActivity. It is the only activity subcomponent that hands out
   * the remote config manager.
   */
  private final class WeatherRadarActivitySubcomponentImpl
      implements WeatherRadarActivityModule.Subcomponent {
    /**
     * Two fragment builder providers. Neither fragment receives members, but both must be
     * registered for dispatch to succeed.
     */
    private Provider<RadarDarkSkyFragmentSubcomponentModule.Subcomponent.Builder>
        radarDarkSkyFragmentSubcomponentBuilderProvider;

    private Provider<RadarFragmentSubcomponentModule.Subcomponent.Builder>
        radarFragmentSubcomponentBuilderProvider;

    /**
     * initialize runs first, so both map entries are non-null.
     */
    private WeatherRadarActivitySubcomponentImpl(WeatherRadarActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Two entries, matching newMapBuilder(2): RadarDarkSkyFragment and RadarFragment.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(2)
          .put(RadarDarkSkyFragment.class, (Provider) radarDarkSkyFragmentSubcomponentBuilderProvider)
          .put(RadarFragment.class, (Provider) radarFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * The two provider assignments are independent of each other.
     */
    private void initialize(final WeatherRadarActivitySubcomponentBuilder builder) {
      this.radarDarkSkyFragmentSubcomponentBuilderProvider =
          new Provider<RadarDarkSkyFragmentSubcomponentModule.Subcomponent.Builder>() {
            @Override
            public RadarDarkSkyFragmentSubcomponentModule.Subcomponent.Builder get() {
              return new RadarDarkSkyFragmentSubcomponentBuilder();
            }
          };
      this.radarFragmentSubcomponentBuilderProvider =
          new Provider<RadarFragmentSubcomponentModule.Subcomponent.Builder>() {
            @Override
            public RadarFragmentSubcomponentModule.Subcomponent.Builder get() {
              return new RadarFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Builds a new dispatcher from the two-entry map on each injection.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Sets the fragment dispatcher, then passes the remote config manager singleton through the
     * injectAppSettings member.
     */
    private WeatherRadarActivity injectWeatherRadarActivity(WeatherRadarActivity instance) {
      WeatherRadarActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      WeatherRadarActivity_MembersInjector.injectAppSettings(
          instance, DaggerAppComponent.this.remoteConfigManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(WeatherRadarActivity weatherRadarActivity) {
      injectWeatherRadarActivity(weatherRadarActivity);
    }

    /**
     * Empty inject for RadarFragment. Dispatch succeeds without setting any members.
     */
    private final class RadarFragmentSubcomponentImpl
        implements RadarFragmentSubcomponentModule.Subcomponent {
      private RadarFragmentSubcomponentImpl(RadarFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(RadarFragment radarFragment) {}
    }

    /**
     * build throws IllegalStateException unless a non-null RadarFragment was seeded.
     */
    private final class RadarFragmentSubcomponentBuilder
        extends RadarFragmentSubcomponentModule.Subcomponent.Builder {
      private RadarFragment fragment;

      @Override
      public RadarFragmentSubcomponentModule.Subcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(RadarFragment.class.getCanonicalName() + " must be set");
        }
        return new RadarFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RadarFragment radarFragment) {
        this.fragment = Preconditions.checkNotNull(radarFragment);
      }
    }

    /**
     * Empty inject for RadarDarkSkyFragment, like RadarFragment.
     */
    private final class RadarDarkSkyFragmentSubcomponentImpl
        implements RadarDarkSkyFragmentSubcomponentModule.Subcomponent {
      private RadarDarkSkyFragmentSubcomponentImpl(RadarDarkSkyFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(RadarDarkSkyFragment radarDarkSkyFragment) {}
    }

    /**
     * Same seed-then-build checks as the RadarFragment builder.
     */
    private final class RadarDarkSkyFragmentSubcomponentBuilder
        extends RadarDarkSkyFragmentSubcomponentModule.Subcomponent.Builder {
      private RadarDarkSkyFragment fragment;

      @Override
      public RadarDarkSkyFragmentSubcomponentModule.Subcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(RadarDarkSkyFragment.class.getCanonicalName() + " must be set");
        }
        return new RadarDarkSkyFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RadarDarkSkyFragment radarDarkSkyFragment) {
        this.fragment = Preconditions.checkNotNull(radarDarkSkyFragment);
      }
    }
  }

  /**
   * Builder for WeatherRadarActivity. The null check happens in seedInstance and the missing-seed
   * check in build.
   */
  private final class WeatherRadarActivitySubcomponentBuilder
      extends WeatherRadarActivityModule.Subcomponent.Builder {
    private WeatherRadarActivity activity;

    @Override
    public WeatherRadarActivityModule.Subcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(WeatherRadarActivity.class.getCanonicalName()
            + " must be set");
      }
      return new WeatherRadarActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WeatherRadarActivity weatherRadarActivity) {
      this.activity = Preconditions.checkNotNull(weatherRadarActivity);
    }
  }

  /**
   * Subcomponent for one SettingActivity, with a single registered fragment.
   */
  private final class SettingActivitySubcomponentImpl implements SettingActivityModule.Subcomponent {
    private Provider<SettingFragmentSubcomponentModule.Subcomponent.Builder>
        settingFragmentSubcomponentBuilderProvider;

    /**
     * initialize fills the fragment provider before the map can be read.
     */
    private SettingActivitySubcomponentImpl(SettingActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // One-entry immutable map for SettingFragment.
      return Collections
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(
              SettingFragment.class, (Provider) settingFragmentSubcomponentBuilderProvider);
    }

    /**
     * The only fragment builder provider this activity subcomponent owns.
     */
    private void initialize(final SettingActivitySubcomponentBuilder builder) {
      this.settingFragmentSubcomponentBuilderProvider =
          new Provider<SettingFragmentSubcomponentModule.Subcomponent.Builder>() {
            @Override
            public SettingFragmentSubcomponentModule.Subcomponent.Builder get() {
              return new SettingFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Builds a new dispatcher on each injection of the activity.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The activity gets only the fragment dispatcher. SettingFragment receives the view model
     * factory instead.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      SettingActivityInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(SettingActivity settingActivity) {
      injectSettingActivity(settingActivity);
    }

    /**
     * Gives SettingFragment the shared view model factory, through which it can obtain
     * SettingViewModel.
     */
    private final class SettingFragmentSubcomponentImpl
        implements SettingFragmentSubcomponentModule.Subcomponent {
      private SettingFragmentSubcomponentImpl(SettingFragmentSubcomponentBuilder builder) {
      }

      /**
       * Sets one member: the view model factory singleton.
       */
      private SettingFragment injectSettingFragment(SettingFragment instance) {
        SettingFragmentInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SettingFragment settingFragment) {
        injectSettingFragment(settingFragment);
      }
    }

    /**
     * seedInstance must receive a non-null fragment before build, or build throws
     * IllegalStateException.
     */
    private final class SettingFragmentSubcomponentBuilder
        extends SettingFragmentSubcomponentModule.Subcomponent.Builder {
      private SettingFragment fragment;

      @Override
      public SettingFragmentSubcomponentModule.Subcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(SettingFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SettingFragment settingFragment) {
        this.fragment = Preconditions.checkNotNull(settingFragment);
      }
    }
  }

  /**
   * Builder for SettingActivity, created fresh for each dispatch by
   * settingActivitySubcomponentBuilderProvider.
   */
  private final class SettingActivitySubcomponentBuilder
      extends SettingActivityModule.Subcomponent.Builder {
    private SettingActivity activity;

    @Override
    public SettingActivityModule.Subcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingActivity settingActivity) {
      this.activity = Preconditions.checkNotNull(settingActivity);
    }
  }

  /**
   * Subcomponent for one CitySearchActivity, with a single registered fragment.
   */
  private final class CitySearchActivitySubcomponentImpl
      implements CitySearchActivityModule.Subcomponent {
    private Provider<CitySearchFragmentSubcomponentModule.Subcomponent.Builder>
        citySearchFragmentSubcomponentBuilderProvider;

    /**
     * initialize must run before getMapOfClassOfAndProviderOfFactoryOf is called.
     */
    private CitySearchActivitySubcomponentImpl(CitySearchActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // One-entry immutable map holding CitySearchFragment.
      return Collections
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(
              CitySearchFragment.class, (Provider) citySearchFragmentSubcomponentBuilderProvider);
    }

    /**
     * Fills the single fragment builder provider.
     */
    private void initialize(final CitySearchActivitySubcomponentBuilder builder) {
      this.citySearchFragmentSubcomponentBuilderProvider =
          new Provider<CitySearchFragmentSubcomponentModule.Subcomponent.Builder>() {
            @Override
            public CitySearchFragmentSubcomponentModule.Subcomponent.Builder get() {
              return new CitySearchFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Builds a new dispatcher from the single-entry map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Only the fragment dispatcher is set on the activity.
     */
    private CitySearchActivity injectCitySearchActivity(CitySearchActivity instance) {
      CitySearchActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    @Override
    public void inject(CitySearchActivity citySearchActivity) {
      injectCitySearchActivity(citySearchActivity);
    }

    /**
     * Gives CitySearchFragment the shared view model factory, through which it can obtain
     * CitySearchViewModel.
     */
    private final class CitySearchFragmentSubcomponentImpl
        implements CitySearchFragmentSubcomponentModule.Subcomponent {
      private CitySearchFragmentSubcomponentImpl(CitySearchFragmentSubcomponentBuilder builder) {
      }

      /**
       * The single member set here is the view model factory singleton.
       */
      private CitySearchFragment injectCitySearchFragment(CitySearchFragment instance) {
        CitySearchFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(CitySearchFragment citySearchFragment) {
        injectCitySearchFragment(citySearchFragment);
      }
    }

    /**
     * Null is rejected in seedInstance, and a missing seed is rejected in build.
     */
    private final class CitySearchFragmentSubcomponentBuilder
        extends CitySearchFragmentSubcomponentModule.Subcomponent.Builder {
      private CitySearchFragment fragment;

      @Override
      public CitySearchFragmentSubcomponentModule.Subcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(CitySearchFragment.class.getCanonicalName() + " must be set");
        }
        return new CitySearchFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CitySearchFragment citySearchFragment) {
        this.fragment = Preconditions.checkNotNull(citySearchFragment);
      }
    }
  }

  /**
   * Builder for CitySearchActivity. It is seeded and built once per dispatch.
   */
  private final class CitySearchActivitySubcomponentBuilder
      extends CitySearchActivityModule.Subcomponent.Builder {
    private CitySearchActivity activity;

    @Override
    public CitySearchActivityModule.Subcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(CitySearchActivity.class.getCanonicalName() + " must be set");
      }
      return new CitySearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CitySearchActivity citySearchActivity) {
      this.activity = Preconditions.checkNotNull(citySearchActivity);
    }
  }

  /**
   * Subcomponent for one HomeActivity. It registers the most fragments here, five, and gives the
   * activity both the fragment dispatcher and the view model factory.
   */
  private final class HomeActivitySubcomponentImpl implements HomeActivityModule.Subcomponent {
    /**
     * This and the next four providers are filled by initialize. Each get() returns a new fragment
     * builder.
     */
    private Provider<MainFragmentModule.Subcomponent.Builder> mainFragmentSubcomponentBuilderProvider;

    private Provider<DrawerSettingFragmentModule.Subcomponent.Builder>
        drawerSettingFragmentSubcomponentBuilderProvider;

    private Provider<WeatherFragmentModule.Subcomponent.Builder>
        weatherFragmentSubcomponentBuilderProvider;

    private Provider<LocationConfirmDialogModule.Subcomponent.Builder>
        locationConfirmDialogSubcomponentBuilderProvider;

    private Provider<SplashFragmentModule.Subcomponent.Builder>
        splashFragmentSubcomponentBuilderProvider;

    /**
     * initialize must run before the five-entry map is built, or dispatch would hit null
     * providers.
     */
    private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      // Five entries matching newMapBuilder(5). LocationConfirmDialog is registered alongside the
      // fragments and is dispatched the same way.
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(5)
          .put(MainFragment.class, (Provider) mainFragmentSubcomponentBuilderProvider)
          .put(DrawerSettingFragment.class, (Provider) drawerSettingFragmentSubcomponentBuilderProvider)
          .put(WeatherFragment.class, (Provider) weatherFragmentSubcomponentBuilderProvider)
          .put(LocationConfirmDialog.class, (Provider) locationConfirmDialogSubcomponentBuilderProvider)
          .put(SplashFragment.class, (Provider) splashFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * The five provider assignments depend on nothing else, so their order is free.
     */
    private void initialize(final HomeActivitySubcomponentBuilder builder) {
      this.mainFragmentSubcomponentBuilderProvider =
          new Provider<MainFragmentModule.Subcomponent.Builder>() {
            @Override
            public MainFragmentModule.Subcomponent.Builder get() {
              return new MainFragmentSubcomponentBuilder();
            }
          };
      this.drawerSettingFragmentSubcomponentBuilderProvider =
          new Provider<DrawerSettingFragmentModule.Subcomponent.Builder>() {
            @Override
            public DrawerSettingFragmentModule.Subcomponent.Builder get() {
              return new DrawerSettingFragmentSubcomponentBuilder();
            }
          };
      this.weatherFragmentSubcomponentBuilderProvider =
          new Provider<WeatherFragmentModule.Subcomponent.Builder>() {
            @Override
            public WeatherFragmentModule.Subcomponent.Builder get() {
              return new WeatherFragmentSubcomponentBuilder();
            }
          };
      this.locationConfirmDialogSubcomponentBuilderProvider =
          new Provider<LocationConfirmDialogModule.Subcomponent.Builder>() {
            @Override
            public LocationConfirmDialogModule.Subcomponent.Builder get() {
              return new LocationConfirmDialogSubcomponentBuilder();
            }
          };
      this.splashFragmentSubcomponentBuilderProvider =
          new Provider<SplashFragmentModule.Subcomponent.Builder>() {
            @Override
            public SplashFragmentModule.Subcomponent.Builder get() {
              return new SplashFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Builds a new dispatcher on each HomeActivity injection.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Sets the fragment dispatcher and then the shared view model factory. HomeActivity and
     * DailyDetailActivity are the only activities that receive both.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivityMembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      HomeActivityMembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(HomeActivity homeActivity) {
      injectHomeActivity(homeActivity);
    }

    /**
     * Empty inject. SplashFragment is registered so that its dispatch succeeds, but it receives
     * nothing.
     */
    private final class SplashFragmentSubcomponentImpl implements SplashFragmentModule.Subcomponent {
      private SplashFragmentSubcomponentImpl(SplashFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(SplashFragment splashFragment) {}
    }

    /**
     * Standard seed check for SplashFragment.
     */
    private final class SplashFragmentSubcomponentBuilder
        extends SplashFragmentModule.Subcomponent.Builder {
      private SplashFragment fragment;

      @Override
      public SplashFragmentModule.Subcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
        }
        return new SplashFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SplashFragment splashFragment) {
        this.fragment = Preconditions.checkNotNull(splashFragment);
      }
    }

    /**
     * Empty inject for the dialog. Registering it keeps its dispatch from throwing.
     */
    private final class LocationConfirmDialogSubcomponentImpl
        implements LocationConfirmDialogModule.Subcomponent {
      private LocationConfirmDialogSubcomponentImpl(LocationConfirmDialogSubcomponentBuilder builder) {
      }

      @Override
      public void inject(LocationConfirmDialog locationConfirmDialog) {}
    }

    /**
     * The seeded value is stored in a field named dialog, but the checks are the same as in the
     * fragment builders.
     */
    private final class LocationConfirmDialogSubcomponentBuilder
        extends LocationConfirmDialogModule.Subcomponent.Builder {
      private LocationConfirmDialog dialog;

      @Override
      public LocationConfirmDialogModule.Subcomponent build() {
        if (dialog == null) {
          throw new IllegalStateException(LocationConfirmDialog.class.getCanonicalName() + " must be set");
        }
        return new LocationConfirmDialogSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LocationConfirmDialog locationConfirmDialog) {
        this.dialog = Preconditions.checkNotNull(locationConfirmDialog);
      }
    }

    /**
     * Gives WeatherFragment the shared view model factory, through which it can obtain
     * WeatherViewModel and its five dependencies.
     */
    private final class WeatherFragmentSubcomponentImpl implements WeatherFragmentModule.Subcomponent {
      private WeatherFragmentSubcomponentImpl(WeatherFragmentSubcomponentBuilder builder) {
      }

      /**
       * One member: the view model factory singleton.
       */
      private WeatherFragment injectWeatherFragment(WeatherFragment instance) {
        WeatherFragmentMembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(WeatherFragment weatherFragment) {
        injectWeatherFragment(weatherFragment);
      }
    }

    /**
     * seedInstance rejects null, and build rejects a builder that was never seeded.
     */
    private final class WeatherFragmentSubcomponentBuilder
        extends WeatherFragmentModule.Subcomponent.Builder {
      private WeatherFragment fragment;

      @Override
      public WeatherFragmentModule.Subcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(WeatherFragment.class.getCanonicalName() + " must be set");
        }
        return new WeatherFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(WeatherFragment weatherFragment) {
        this.fragment = Preconditions.checkNotNull(weatherFragment);
      }
    }

    /**
     * Gives DrawerSettingFragment the shared view model factory.
     */
    private final class DrawerSettingFragmentSubcomponentImpl
        implements DrawerSettingFragmentModule.Subcomponent {
      private DrawerSettingFragmentSubcomponentImpl(DrawerSettingFragmentSubcomponentBuilder builder) {
      }

      /**
       * Sets only the view model factory.
       */
      private DrawerSettingFragment injectDrawerSettingFragment(DrawerSettingFragment instance) {
        DrawerSettingFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(DrawerSettingFragment drawerSettingFragment) {
        injectDrawerSettingFragment(drawerSettingFragment);
      }
    }

    /**
     * Same seed-then-build contract as the other HomeActivity fragment builders.
     */
    private final class DrawerSettingFragmentSubcomponentBuilder
        extends DrawerSettingFragmentModule.Subcomponent.Builder {
      private DrawerSettingFragment fragment;

      @Override
      public DrawerSettingFragmentModule.Subcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(DrawerSettingFragment.class.getCanonicalName() + " must be set");
        }
        return new DrawerSettingFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DrawerSettingFragment drawerSettingFragment) {
        this.fragment = Preconditions.checkNotNull(drawerSettingFragment);
      }
    }

    /**
     * Gives MainFragment the shared view model factory.
     */
    private final class MainFragmentSubcomponentImpl implements MainFragmentModule.Subcomponent {
      private MainFragmentSubcomponentImpl(MainFragmentSubcomponentBuilder builder) {
      }

      /**
       * The view model factory is the only member this fragment receives.
       */
      private MainFragment injectMainFragment(MainFragment instance) {
        MainFragmentMembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(MainFragment mainFragment) {
        injectMainFragment(mainFragment);
      }
    }

    /**
     * build throws IllegalStateException unless a non-null MainFragment was seeded.
     */
    private final class MainFragmentSubcomponentBuilder
        extends MainFragmentModule.Subcomponent.Builder {
      private MainFragment fragment;

      @Override
      public MainFragmentModule.Subcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(MainFragment.class.getCanonicalName() + " must be set");
        }
        return new MainFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MainFragment mainFragment) {
        this.fragment = Preconditions.checkNotNull(mainFragment);
      }
    }
  }

  /**
   * Builder for HomeActivity, created fresh for each dispatch by
   * homeActivitySubcomponentBuilderProvider.
   */
  private final class HomeActivitySubcomponentBuilder
      extends HomeActivityModule.Subcomponent.Builder {
    private HomeActivity activity;

    @Override
    public HomeActivityModule.Subcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity homeActivity) {
      this.activity = Preconditions.checkNotNull(homeActivity);
    }
  }

  /**
   * Static because it runs before any component instance exists. It collects the App and supplies
   * a default module, then constructs the root component.
   */
  private static final class AppComponentBuilderImpl implements AppComponent.Builder {
    /**
     * No method in this builder assigns appModule from outside, so build always falls back to a
     * new AppModule.
     */
    private AppModule appModule;
    private App app;

    /**
     * Interface method; it delegates to setApp, so a null App fails immediately with
     * NullPointerException.
     */
    @Override
    public AppComponent.Builder application(App app) {
      return setApp(app);
    }

    /**
     * Fills in a default module, then requires an App. Calling build without application(app)
     * throws IllegalStateException naming the App class. Each successful call constructs a new
     * component with a new set of singletons.
     */
    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (app == null) {
        throw new IllegalStateException(App.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Stores the App after a null check. A later call replaces the earlier value, and only the
     * last App given before build is used.
     */
    public AppComponentBuilderImpl setApp(App app) {
      this.app = Preconditions.checkNotNull(app);
      return this;
    }
  }
}
