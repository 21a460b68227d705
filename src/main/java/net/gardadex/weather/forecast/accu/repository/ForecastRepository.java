/*
 * Serves weather data as RxJava Observables by combining the remote API with the local WeatherDao.
 * Each private fetch method retries the request once and, in doOnNext, stamps every model with the
 * request's location key, language and other parameters before inserting it. The database queries
 * use those same parameters, so they find the saved rows. The hourly, current and daily getters
 * each choose one of three paths: offline reads only the database, non-forced calls go straight to
 * the network, and forceNetwork goes through NetworkBoundResource, which checks the database and a
 * refresh limiter first. Language is read from the default Locale on each public call.
 */
package net.gardadex.weather.forecast.accu.repository;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.wm.weather.accuapi.AccuWeatherApi;
import com.wm.weather.accuapi.AlertModel;
import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.indices.IndicesModel;
import com.wm.weather.accuapi.indices.IndicesType;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.gardadex.weather.forecast.accu.db.WeatherDao;
import net.gardadex.weather.forecast.accu.model.Resource;
import net.gardadex.weather.forecast.accu.prefs.CacheConfig;
import net.gardadex.weather.forecast.accu.rx.predicate.NonEmptyPredicate;
import net.gardadex.weather.forecast.accu.util.CityCache;
import net.gardadex.weather.forecast.accu.util.ObjectUtils;

@Singleton
public class ForecastRepository {

  private AccuWeatherApi api;
  private WeatherDao database;

  @Inject
  ForecastRepository(WeatherDao database, AccuWeatherApi api) {
    this.api = api;
    this.database = database;
  }

  private Observable<List<HourlyForecastModel>> fetchHourlyForecasts(int groupNum,
      String locationKey,
      String language,
      boolean isMetric) {
    // retry(1) resubscribes once after an error, so at most two requests are made. The save runs
    // on each list that gets through, which is why the NetworkBoundResource callers leave
    // saveCallResult empty.
    return api.hourlyForecasts(groupNum, locationKey, language, isMetric, true)
        .retry(1)
        .doOnNext(hourlyForecastModels ->
            saveHourlyForecasts(locationKey, groupNum, language, hourlyForecastModels));
  }

  /**
   * Used after hasLocation in searchLocation, so it only sees resources whose data is non-null.
   */
  private static LocationModel extractLocation(Resource<LocationModel> response) throws Exception{
    return response.data;
  }

  /**
   * Filters out wrappers with no location, such as a loading resource built before anything was
   * cached, or the error resource NetworkBoundResource emits when the network stream is empty.
   */
  private static boolean hasLocation(Resource<LocationModel> response) throws Exception {
    return response != null && response.data != null;
  }

  private void saveHourlyForecasts(String locationKey,
      int num,
      String language,
      List<HourlyForecastModel> models) throws Exception{

    for (HourlyForecastModel model : models) {
      // The position comes from indexOf, which returns the first index whose element is equal to
      // this one. For distinct models this is plain list order: 0, 1, 2 and so on.
      model.setHourlyPosition(models.indexOf(model));
      model.setLocationKey(locationKey);
      model.setGroupNum(num);
      model.setLanguage(language);
    }
    // The whole list is inserted in one call, after every model has been stamped.
    database.insertHourlyForecasts(models);
  }

  private static Resource<IndicesModel> firstResource(List<IndicesModel> indices) throws Exception {
    // Only the first entry is kept. An empty list would make get(0) throw and error the stream, so
    // callers filter out empty lists first.
    return Resource.success(indices.get(0));
  }

  private Observable<DailyForecastModel> fetchDailyForecasts(int num,
      String locationKey,
      String language,
      boolean details) {
    // Same pattern as the hourly fetch: one retry, then the model is tagged and saved with num,
    // details and language so getDailyForecastRx can match it later.
    return api.dailyForecasts(num, locationKey, language, details, true)
        .retry(1)
        .doOnNext(dailyForecastModel -> saveDailyForecast(locationKey, num, details, language,
            dailyForecastModel));
  }

  private void saveDailyForecast(String locationKey,
      int num,
      boolean details,
      String language,
      DailyForecastModel model) throws Exception {
    model.setLocationKey(locationKey);
    model.setNum(num);
    model.setDetails(details);
    model.setLanguage(language);
    database.insertDailyForecasts(model);
  }

  private void saveLocation(String language, LocationModel locationModel) throws Exception {
    locationModel.setLanguage(language);
    database.insertLocations(locationModel);
  }

  private static void saveTopCities(String key, List<LocationModel> locationModels)
      throws Exception {
    // getTopCities reads this entry back under the same key.
    CityCache.save(key, locationModels);
  }

  private Observable<CurrentConditionModel> fetchCurrentConditions(String locationKey,
      String language,
      boolean details) {
    // The map to the first element runs before retry(1). An empty response therefore throws in
    // firstCurrentCondition and also uses up the single retry.
    return api.currentConditions(locationKey, language, details).map(
        ForecastRepository::firstCurrentCondition)
        .retry(1)
        .doOnNext(
            currentConditionModel -> saveCurrentConditions(locationKey, details, language,
                currentConditionModel));
  }

  private void saveCurrentConditions(String locationKey,
      boolean details,
      String language,
      CurrentConditionModel model) throws Exception {
    model.setLocationKey(locationKey);
    model.setDetails(details);
    model.setLanguage(language);
    database.insertCurrentConditions(model);
  }

  private static CurrentConditionModel firstCurrentCondition(List<CurrentConditionModel> models)
      throws Exception {
    return models.get(0);
  }

  public Observable<LocationModel> getLocationByCoordinates(float lat,
      float lon,
      boolean details,
      boolean metric) {
    // Float-to-string concatenation, for example lat 48.5f and lon 2.25f gives "48.5,2.25".
    String geoPosition = lat + "," + lon;
    final String language = Locale.getDefault().getLanguage();
    // Null models are dropped before saving, so saveLocation never receives null.
    return api.locationByGeoPosition(geoPosition, language, details, metric)
        .filter(ObjectUtils::isNonNull)
        .doOnNext(locationModel -> saveLocation(language, locationModel));
  }

  public Observable<Resource<List<LocationModel>>> getTopCities(
      int countryCount) {
    String language = Locale.getDefault().getLanguage();
    // The key combines the count and the language. For example, 50 and "en" give "topCity_50en",
    // so a change of language misses the cache.
    final String key = "topCity_" + countryCount + language;
    List<LocationModel> locationModels = CityCache.load(key, LocationModel[].class);
    // On a cache hit no request is made. On a miss an empty network list becomes
    // Resource.error(null, null). An error that persists after the retry still reaches the
    // subscriber as onError.
    if (locationModels == null || locationModels.isEmpty()) {
      return api.topCities(countryCount, language, true)
          .filter(NonEmptyPredicate.getInstance())
          .retry(1)
          .doOnNext(fetched -> saveTopCities(key, fetched))
          .map(Resource::success)
          .defaultIfEmpty(Resource.error(null, null));
    } else {
      return Observable.just(Resource.success(locationModels));
    }
  }

  public Observable<Resource<List<IndicesModel>>> getDailyIndices(
      @IndicesType int indicesType, String locationKey) {

    final String language = Locale.getDefault().getLanguage();
    // No retry and no saving happen here. An empty list is reported as an error resource with a
    // null message.
    return api.dailyIndices("1day", locationKey, indicesType, language,
        true)
        .filter(NonEmptyPredicate.getInstance())
        .map(Resource::success)
        .defaultIfEmpty(Resource.error(null, null));
  }

  public Observable<Resource<List<HourlyForecastModel>>> getHourlyForecasts(int groupNum,
      String locationKey,
      boolean isMetric,
      boolean forceNetwork,
      boolean offline) {

    final String language = Locale.getDefault().getLanguage();
    // Offline data comes only from the database, and ResponseWrapper marks every row as a loading
    // resource rather than success.
    if (offline) {
      return ResponseWrapper.wrap(
          database.getHourlyForecastsRx(locationKey, groupNum, language));
    }
    if (!forceNetwork) {
      // A direct network call. Any error, including one after the retry, becomes a single error
      // resource with an empty message, and the cached rows are not consulted.
      return fetchHourlyForecasts(groupNum, locationKey, language, isMetric).map(Resource::success)
          .onErrorReturnItem(Resource.error("", null));
    }

    return new NetworkBoundResource<List<HourlyForecastModel>>() {

      @NonNull @Override protected Observable<List<HourlyForecastModel>> loadFromDb() {
        return database.getHourlyForecastsRx(locationKey, groupNum,
            language);
      }

      // Left empty because fetchHourlyForecasts already saves in its doOnNext.
      @Override protected void saveCallResult(@NonNull List<HourlyForecastModel> data) {

      }

      @Override protected boolean shouldFetch(@Nullable List<HourlyForecastModel> data) {
        // The null and empty checks come first, so data.get(0) is only reached on a non-empty
        // list. For location key K the limiter key is "hourly::K", and a true result from
        // tryAcquire triggers a refetch.
        return data == null || data.isEmpty() || CacheConfig.REFRESH_LIMITER.tryAcquire(
            "hourly::" + data.get(0).getLocationKey());
      }

      @Override protected Observable<List<HourlyForecastModel>> createCall() {
        return fetchHourlyForecasts(groupNum, locationKey, language, isMetric);
      }
    }.asObservable();
  }

  public Observable<LocationModel> searchLocation(String locationKey) {

    final String language = Locale.getDefault().getLanguage();

    // The cached location can reach the subscriber first, inside the loading resource, and then
    // the fetched copy as reloaded from the database.
    return new NetworkBoundResource<LocationModel>() {

      @Override protected void saveCallResult(@NonNull LocationModel data) {
        // The language is stamped before insertion so the next shouldFetch can compare it with the
        // device language.
        data.setLanguage(language);
        database.insertLocations(data);
      }

      @NonNull @Override protected Observable<LocationModel> loadFromDb() {
        return database.getLocationRx(locationKey);
      }

      @Override protected boolean shouldFetch(@Nullable LocationModel data) {
        // A cached location is refetched when its stored language differs from the current one.
        // For example, a row saved as "en" is fetched again once the device is set to "de".
        return data == null || !ObjectUtils.equals(data.getLanguage(), language);
      }

      @Override protected Observable<LocationModel> createCall() {
        return api.fetchLocation(locationKey, language, false);
      }
    }.asObservable().filter(ForecastRepository::hasLocation).map(ForecastRepository::extractLocation);
  }

  public Observable<Resource<IndicesModel>> getIndices(String locationKey, int indices) {
    final String language = Locale.getDefault().getLanguage();
    // No database path exists here. Empty lists become Resource.error(null, null), and only the
    // first index is wrapped as a success.
    return api.indices("1day", locationKey, indices, language, true)
        .filter(NonEmptyPredicate.getInstance())
        .map(ForecastRepository::firstResource)
        .retry(1)
        .defaultIfEmpty(Resource.error(null, null));
  }

  public Observable<Resource<CurrentConditionModel>> getCurrentConditions(String locationKey,
      boolean details,
      boolean forceNetwork, boolean offline) {
    final String language = Locale.getDefault().getLanguage();
    if (offline) {
      // Offline rows are matched by location key, language and details, and wrapped as loading
      // resources.
      return ResponseWrapper.wrap(
          database.getCurrentConditionRx(locationKey, language, details));
    }
    if (!forceNetwork) {
      return fetchCurrentConditions(locationKey, language, details).map(Resource::success)
          .onErrorReturnItem(Resource.error("", null));
    }
    return new NetworkBoundResource<CurrentConditionModel>() {

      @NonNull @Override protected Observable<CurrentConditionModel> loadFromDb() {
        return database.getCurrentConditionRx(locationKey, language, details);
      }

      @Override protected void saveCallResult(@NonNull CurrentConditionModel data) {

      }

      @Override protected boolean shouldFetch(@Nullable CurrentConditionModel data) {
        // For language "en", key K and details true, the limiter key is "current:en:K:true", so
        // each combination is rate-limited on its own.
        return data == null || CacheConfig.REFRESH_LIMITER.tryAcquire(
            "current:" + data.getLanguage()
                + ":" + data.getLocationKey() + ":" + data.isDetails());
      }

      @Override protected Observable<CurrentConditionModel> createCall() {
        return fetchCurrentConditions(locationKey, language, details);
      }
    }.asObservable();
  }

  public Observable<Resource<DailyForecastModel>> getDailyForecasts(int num,
      String locationKey,
      boolean details,
      boolean forceNetwork, boolean offline) {

    final String language = Locale.getDefault().getLanguage();
    if (offline) {
      // The parameter order here (key, details, num, language) differs from the fetch methods.
      return ResponseWrapper.wrap(
          database.getDailyForecastRx(locationKey, details, num, language));
    }
    if (!forceNetwork) {
      return fetchDailyForecasts(num, locationKey, language,
          details).map(Resource::success)
          .onErrorReturnItem(Resource.error("", null));
    }

    return new NetworkBoundResource<DailyForecastModel>() {

      @NonNull @Override protected Observable<DailyForecastModel> loadFromDb() {
        return database.getDailyForecastRx(locationKey, details, num, language);
      }

      @Override protected void saveCallResult(@NonNull DailyForecastModel data) {

      }

      @Override protected boolean shouldFetch(@Nullable DailyForecastModel data) {
        // The limiter key adds num, for example "daily:en:K:false:5", so forecasts with different
        // day counts refresh independently.
        return data == null || CacheConfig.REFRESH_LIMITER.tryAcquire(
            "daily:" + data.getLanguage()
                + ":" + data.getLocationKey() + ":" + data.isDetails() + ":" + data.getNum());
      }

      @Override protected Observable<DailyForecastModel> createCall() {
        return fetchDailyForecasts(num, locationKey, language, details);
      }
    }.asObservable();
  }

  private static Resource<AlertModel> firstAlertResource(List<AlertModel> alertModelList) throws Exception {
    // Only the first alert is returned; get(0) would throw on an empty list, which the preceding
    // filter keeps from happening.
    return Resource.success(alertModelList.get(0));
  }

  public Observable<Resource<AlertModel>> getAlerts(String locationKey) {
    final String language = Locale.getDefault().getLanguage();
    // onErrorResumeNext turns any API error into an empty stream. defaultIfEmpty then maps both
    // failures and empty lists to the same Resource.error(null, null), so subscribers never get
    // onError from this method.
    return api.alerts(locationKey, language, true)
        .onErrorResumeNext(Observable.empty())
        .filter(NonEmptyPredicate.getInstance())
        .map(ForecastRepository::firstAlertResource)
        .defaultIfEmpty(Resource.error(null, null));
  }
}
