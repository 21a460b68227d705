/*
 * Holds the app-wide bindings, and every @Provides method is @Singleton, so each object is built
 * once per component. The network chain starts with base_client, which provideAccuClient copies
 * with AccuApiInterceptor added, and Retrofit then builds AccuWeatherApi on that client. WeatherDb
 * feeds WeatherDao, and the ViewModelComponent builder feeds the ViewModel factory. The remaining
 * methods wrap existing singletons or configure Firebase Remote Config.
 */
package net.gardadex.weather.forecast.accu.di.module;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.support.annotation.NonNull;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.wm.weather.accuapi.AccuWeatherApi;

import net.gardadex.weather.forecast.accu.App;
import net.gardadex.weather.forecast.accu.R;
import net.gardadex.weather.forecast.accu.api.AccuApiInterceptor;
import net.gardadex.weather.forecast.accu.api.adapter.RxCallAdapterFactory;
import net.gardadex.weather.forecast.accu.db.WeatherDao;
import net.gardadex.weather.forecast.accu.db.WeatherDb;
import net.gardadex.weather.forecast.accu.di2.ViewModelComponent;
import net.gardadex.weather.forecast.accu.viewmodel.WeatherViewModelFactory;
import net.gardadex.weather.forecast.accu.prefs.AppSettings;
import net.gardadex.weather.forecast.accu.state.WeatherRepository;
import net.gardadex.weather.forecast.accu.work.WorkScheduler;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings("WeakerAccess")
@Module(subcomponents = ViewModelComponent.class)
public class AppModule {

    @Provides
    @Singleton
    Context provideContext(App app) {
        return app;
    }

    /**
     * newBuilder copies the client's configuration and shares its connection pool and dispatcher.
     * The interceptor is appended after any the base client already has, and the base client
     * itself is left unchanged.
     */
    @NonNull
    static OkHttpClient.Builder addInterceptor(OkHttpClient client, Interceptor interceptor) {
        return client.newBuilder()
                .addInterceptor(interceptor);
    }

    @Provides
    @Singleton
    @Named("acc_okclient")
    OkHttpClient provideAccuClient(
            @Named("base_client") OkHttpClient baseClient, AccuApiInterceptor interceptor) {
        // Only the "acc_okclient" client carries AccuApiInterceptor; "base_client" stays plain.
        return addInterceptor(baseClient, interceptor)
                .build();
    }

    @Provides
    @Singleton
    AccuWeatherApi provideAccuWeatherApi(@Named("acc_okclient") OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The accu.api.base system property overrides the default base URL. Retrofit rejects a
        // base URL whose path does not end in a slash, so an override needs one.
        return builder.client(client)
                .baseUrl(System.getProperty("accu.api.base", "https://api.accuweather.com/"))
                .addCallAdapterFactory(RxCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AccuWeatherApi.class);
    }

    @Provides
    @Singleton
    WeatherDao provideWeatherDao(WeatherDb db) {
        return db.weatherDao();
    }

    @Provides
    @Singleton
    AppSettings provideLocationRepository() {
        return AppSettings.getInstance();
    }

    @Provides
    @Singleton
    @Named("base_client")
    OkHttpClient provideBaseClient() {
        return new OkHttpClient.Builder().build();
    }

    /**
     * fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema
     * version changes without a migration, so stored data is lost on such upgrades.
     */
    @Provides
    @Singleton
    WeatherDb provideWeatherDatabase(App app) {
        return Room.databaseBuilder(app, WeatherDb.class, "NSWeather.db")
                .fallbackToDestructiveMigration()
                .build();
    }

    @Provides
    @Singleton
    WeatherRepository provideSettings() {
        return WeatherRepository.getInstance();
    }

    @Provides
    @Singleton
    WorkScheduler provideWeatherWorkScheduler() {
        return WorkScheduler.getInstance();
    }

    @Provides
    @Singleton
    FirebaseRemoteConfig provideRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // With developer mode off, the normal fetch throttling stays in place. The XML defaults
        // answer lookups until fetched values are activated.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig.setConfigSettings(configSettings);
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        return remoteConfig;
    }

    @Provides
    @Singleton
    ViewModelProvider.Factory provideViewModelFactory(ViewModelComponent.Builder component) {
        // build() runs only once because the binding is @Singleton, so one ViewModelComponent
        // backs the single WeatherViewModelFactory.
        return new WeatherViewModelFactory(component.build());
    }
}
