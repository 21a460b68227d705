/*
 * Room data access for cached weather data: Room implements the abstract queries and inserts, and
 * the public ...Rx wrappers turn the live Flowable queries into one-shot Observables. Each wrapper
 * keeps only the first list its query emits, so callers get the rows present at subscription and
 * no later updates. The list then passes NonEmptyPredicate, and a list it rejects makes the
 * Observable complete with no items. The single-row wrappers pass on element 0 of the list; the
 * hourly wrapper passes on the whole list.
 */
package net.gardadex.weather.forecast.accu.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import net.gardadex.weather.forecast.accu.rx.predicate.NonEmptyPredicate;

@Dao
public abstract class WeatherDao {

   /**
    * Emits the whole Citys table on subscription and again whenever Room sees the table change.
    */
   @Query("SELECT * FROM Citys")
   public abstract Flowable<List<CityModel>> getAllCities();

   /**
    * REPLACE: a city whose primary key is already stored overwrites that row instead of failing
    * the insert.
    */
   @Insert(onConflict = OnConflictStrategy.REPLACE)
   public abstract void insertCities(List<CityModel> cities);

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   public abstract void insertCurrentConditions(CurrentConditionModel... currentConditionList);

   /**
    * Room binds parameters by their :name in the SQL, so the Java order (key, lang, details) need
    * not follow the WHERE clause.
    */
   @Query("SELECT * FROM CCTable WHERE locationKey = :key AND details = :details AND language = :lang")
   protected abstract Flowable<List<CurrentConditionModel>> getCurrentConditions(String key, String lang, boolean details);

   /**
    * Deletes the rows whose primary keys match the given entities; an entity with no stored row
    * changes nothing.
    */
   @Delete
   public abstract void updateCities(CityModel... cities);

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   public abstract void insertDailyForecasts(DailyForecastModel... dailies);

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   public abstract void insertCities(CityModel... cities);

   @Query("SELECT * FROM locations")
   public abstract Flowable<List<LocationModel>> getLocations();

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   public abstract void insertLocations(LocationModel... locations);

   @Query("SELECT * FROM locations WHERE locationKey = :key")
   protected abstract Flowable<List<LocationModel>> getLocation(String key);

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   public abstract void insertHourlyForecasts(List<HourlyForecastModel> hourlyList);

   /**
    * Rows come back sorted by position, and getHourlyForecastsRx passes the list on whole, so
    * callers see this order.
    */
   @Query("SELECT * FROM HourlyTable WHERE locationKey = :key AND groupNum = :num AND language = :lang ORDER BY position")
   protected abstract Flowable<List<HourlyForecastModel>> getHourlyForecasts(String key, int num, String lang);

   @Query("SELECT * FROM DailyTable WHERE locationKey = :key AND details = :details AND num = :num AND language = :lang")
   protected abstract Flowable<List<DailyForecastModel>> getDailyForecasts(String key, boolean details, int num, String lang);

   @Delete
   public abstract void updateCities(List<CityModel> cities);

   @Query("SELECT * FROM Citys WHERE locationKey = :key ")
   public abstract Flowable<List<CityModel>> getCity(String key);

   /**
    * Unlike the other wrappers, this keeps the live query: it emits the full list, possibly empty,
    * on subscription and after each change to the table.
    */
   public Observable<List<CityModel>> getCitiesRx() {
      return getAllCities().toObservable();
   }

   public Observable<CityModel> getCityRx(String locationKey) {
      // first takes the first emitted list and cancels the query; the empty default is used only
      // if the Flowable completes before it emits.
      Single<List<CityModel>> flowable = getCity(locationKey)
              .first(new ArrayList<>());
      // The Single becomes an Observable of at most one item. list.get(0) would throw
      // IndexOutOfBoundsException on an empty list, so only lists that NonEmptyPredicate accepts
      // may reach firstCity.
      return flowable.toObservable()
              .filter(NonEmptyPredicate.getInstance())
              .map(list -> firstCity(list));
   }

   /**
    * The query has no ORDER BY, so if several rows share the key, which one comes first is not
    * fixed.
    */
   private static CityModel firstCity(List<CityModel> list) throws Exception {
      return  list.get(0);
   }

   public Observable<LocationModel> getLocationRx(String key) {
      Single<List<LocationModel>> flowable = getLocation(key)
              .first(new ArrayList<>());
      return flowable.toObservable()
              .filter(NonEmptyPredicate.getInstance())
              .map(list -> firstLocation(list));
   }

   private static LocationModel firstLocation(List<LocationModel> list) throws Exception {
      return  list.get(0);
   }

   /**
    * Returns the ordered list rather than one row: a group with three stored rows emits one list
    * of three, and a list that NonEmptyPredicate rejects emits nothing.
    */
   public Observable<List<HourlyForecastModel>> getHourlyForecastsRx(String key, int groupNum, String lang) {
      Single<List<HourlyForecastModel>> flowable = getHourlyForecasts(key, groupNum, lang)
              .first(new ArrayList<>());
      return flowable.toObservable()
              .filter(NonEmptyPredicate.getInstance());
   }

   /**
    * All three of locationKey, language and details must match, so a row stored with details false
    * is not returned when details is true.
    */
   public Observable<CurrentConditionModel> getCurrentConditionRx(String locationKey, String lang, boolean details) {
      Single<List<CurrentConditionModel>> flowable = getCurrentConditions(locationKey, lang, details)
              .first(new ArrayList<>());
      return flowable.toObservable()
              .filter(NonEmptyPredicate.getInstance())
              .map(list -> firstCurrentCondition(list));
   }

   private static CurrentConditionModel firstCurrentCondition(List<CurrentConditionModel> list) throws Exception {
      return  list.get(0);
   }

   /**
    * num narrows the match in the same way as details and lang.
    */
   public Observable<DailyForecastModel> getDailyForecastRx(String locationKey, boolean details, int num, String lang) {
      Single<List<DailyForecastModel>> flowable = getDailyForecasts(locationKey, details, num, lang)
              .first(new ArrayList<>());
      return flowable.toObservable()
              .filter(NonEmptyPredicate.getInstance())
              .map(list -> firstDailyForecast(list));
   }

   private static DailyForecastModel firstDailyForecast(List<DailyForecastModel> list) throws Exception {
      return  list.get(0);
   }

}
