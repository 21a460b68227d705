package net.gardadex.weather.forecast.accu.db;

import android.arch.b.b.b_2;
import android.arch.b.b.e;
import android.arch.b.b.n;
import android.arch.b.b.r;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.a.ab;
import io.a.l_2;

import java.util.ArrayList;
import java.util.List;

import net.gardadex.weather.forecast.accu.rx.predicate.NonEmptyPredicate;

/**
 * The protected queries are reached only through the Rx wrappers below, which pass each result
 * through NonEmptyPredicate before using it.
 */
@b_2
public abstract class WeatherDao {

   @r(a = "SELECT * FROM Citys")
   public abstract l_2<List<CityModel>> getAllCities();

   @n(a = 1)
   public abstract void insertCities(List<CityModel> cities);

   @n(a = 1)
   public abstract void insertCurrentConditions(CurrentConditionModel... currentConditionList);

   /**
    * Arguments are matched to the query by name, not by position. The Java order key, lang,
    * details differs from the query's order, so renaming a parameter means editing the query too.
    */
   @r(a = "SELECT * FROM CCTable WHERE locationKey = :key AND details = :details AND language = :lang")
   protected abstract l_2<List<CurrentConditionModel>> getCurrentConditions(String key, String lang, boolean details);

   @e
   public abstract void updateCities(CityModel... cities);

   @n(a = 1)
   public abstract void insertDailyForecasts(DailyForecastModel... dailies);

   @n(a = 1)
   public abstract void insertCities(CityModel... cities);

   @r(a = "SELECT * FROM locations")
   public abstract l_2<List<LocationModel>> getLocations();

   @n(a = 1)
   public abstract void insertLocations(LocationModel... locations);

   @r(a = "SELECT * FROM locations WHERE locationKey = :key")
   protected abstract l_2<List<LocationModel>> getLocation(String key);

   @n(a = 1)
   public abstract void insertHourlyForecasts(List<HourlyForecastModel> hourlyList);

   @r(a = "SELECT * FROM HourlyTable WHERE locationKey = :key AND groupNum = :num AND language = :lang ORDER BY position")
   protected abstract l_2<List<HourlyForecastModel>> getHourlyForecasts(String key, int num, String lang);

   @r(a = "SELECT * FROM DailyTable WHERE locationKey = :key AND details = :details AND num = :num AND language = :lang")
   protected abstract l_2<List<DailyForecastModel>> getDailyForecasts(String key, boolean details, int num, String lang);

   @e
   public abstract void updateCities(List<CityModel> cities);

   @r(a = "SELECT * FROM Citys WHERE locationKey = :key ")
   public abstract l_2<List<CityModel>> getCity(String key);

   /**
    * Unlike the single-key wrappers, this one applies no NonEmptyPredicate filter.
    */
   public ab<List<CityModel>> getCitiesRx() {
      return getAllCities().Q();
   }

   /**
    * Emits the first city stored for the key. Lists rejected by NonEmptyPredicate emit nothing,
    * and any extra rows are dropped.
    */
   public ab<CityModel> getCityRx(String locationKey) {
      l_2<List<CityModel>> flowable = getCity(locationKey)
              .h(new ArrayList<>());
      return flowable.n()
              .filter(NonEmptyPredicate.getInstance())
              .map(list -> firstCity(list));
   }

   /**
    * Index 0 is read without a check. Every caller filters with NonEmptyPredicate first.
    */
   private static CityModel firstCity(List<CityModel> list) throws Exception {
      return  list.get(0);
   }

   public ab<LocationModel> getLocationRx(String key) {
      l_2<List<LocationModel>> flowable = getLocation(key)
              .h(new ArrayList<>());
      return flowable.n()
              .filter(NonEmptyPredicate.getInstance())
              .map(list -> firstLocation(list));
   }

   private static LocationModel firstLocation(List<LocationModel> list) throws Exception {
      return  list.get(0);
   }

   /**
    * Keeps the whole list in the query's position order instead of taking its first element.
    */
   public ab<List<HourlyForecastModel>> getHourlyForecastsRx(String key, int groupNum, String lang) {
      l_2<List<HourlyForecastModel>> flowable = getHourlyForecasts(key, groupNum, lang)
              .h(new ArrayList<>());
      return flowable.n()
              .filter(NonEmptyPredicate.getInstance());
   }

   public ab<CurrentConditionModel> getCurrentConditionRx(String locationKey, String lang, boolean details) {
      l_2<List<CurrentConditionModel>> flowable = getCurrentConditions(locationKey, lang, details)
              .h(new ArrayList<>());
      return flowable.n()
              .filter(NonEmptyPredicate.getInstance())
              .map(list -> firstCurrentCondition(list));
   }

   private static CurrentConditionModel firstCurrentCondition(List<CurrentConditionModel> list) throws Exception {
      return  list.get(0);
   }

   /**
    * Only the first row matching key, details, num and language is emitted. The query has no ORDER
    * BY, so which row comes first when several match is unspecified.
    */
   public ab<DailyForecastModel> getDailyForecastRx(String locationKey, boolean details, int num, String lang) {
      l_2<List<DailyForecastModel>> flowable = getDailyForecasts(locationKey, details, num, lang)
              .h(new ArrayList<>());
      return flowable.n()
              .filter(NonEmptyPredicate.getInstance())
              .map(list -> firstDailyForecast(list));
   }

   private static DailyForecastModel firstDailyForecast(List<DailyForecastModel> list) throws Exception {
      return  list.get(0);
   }

}
