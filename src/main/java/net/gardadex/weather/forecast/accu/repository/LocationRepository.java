/*
 * Provides city and location data. Saved cities come from the database as Observables and the
 * device location comes from RxLocation. City search goes to the API, falling back to English
 * results when a non-English search yields nothing. Inserts and updates run on the io scheduler
 * without returning anything to the caller.
 */
package net.gardadex.weather.forecast.accu.repository;

import android.content.Context;
import android.location.Location;

import com.wm.weather.accuapi.AccuWeatherApi;
import com.wm.weather.accuapi.location.CityModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.gardadex.weather.forecast.accu.db.WeatherDao;
import net.gardadex.weather.forecast.accu.location.RxLocation;
import net.gardadex.weather.forecast.accu.rx.predicate.NonEmptyPredicate;
import net.gardadex.weather.forecast.accu.util.ObjectUtils;

@Singleton
public class LocationRepository {

  private AccuWeatherApi api;
  private WeatherDao database;

  @Inject
  public LocationRepository(WeatherDao database, AccuWeatherApi api) {
    this.api = api;
    this.database = database;
  }

  public Observable<List<CityModel>> getCities() {
    return database.getCitiesRx();
  }

  public Observable<Location> getCurrentLocation(Context context) {
    // A null context gives an empty stream instead of an exception.
    if (context == null) {
      return Observable.empty();
    }
    // The application context is passed, so RxLocation holds no reference to the caller's context.
    return RxLocation.location(context.getApplicationContext(), api);
  }

  public Observable<List<CityModel>> searchCities(String pattern) {
    // Null, empty or whitespace-only patterns give an empty stream and no request is made.
    if (pattern == null || pattern.trim().equals("")) {
      return Observable.empty();
    }
    final String lang = Locale.getDefault().getLanguage();
    // always search for english cities if device language is English
    if (ObjectUtils.equals(lang, Locale.ENGLISH.getLanguage())) {
      // An English device gets the raw search, with no retry, no error handling and no fallback.
      return api.citySearch(pattern, lang);
    }
    // For other languages the search retries once. Errors and empty lists both lead to an English
    // search, which is subscribed only when the first stream completes empty.
    return api.citySearch(pattern, lang)
        .retry(1)
        .onErrorResumeNext(Observable.empty())
        .filter(NonEmptyPredicate.getInstance())
        .switchIfEmpty(api.citySearch(pattern, Locale.ENGLISH.getLanguage()));
  }

  public void insertCityAsync(final CityModel cityModel) {
    // Returns immediately. The caller gets no signal when the insert finishes or fails.
    Schedulers.io().scheduleDirect(() -> insertCity(cityModel));
  }

  private void updateCity(CityModel cityModel) {
    database.updateCities(cityModel);
  }

  private void insertCity(CityModel cityModel) {
    database.insertCities(cityModel);
  }

  public Observable<CityModel> getCity(String cityKey) {
    return database.getCityRx(cityKey);
  }


  public void updateCityAsync(final CityModel cityModel) {
    // Same fire-and-forget pattern as insertCityAsync, but it updates an existing row.
    Schedulers.io().scheduleDirect(() -> updateCity(cityModel));
  }
}
