/*
 * Declares the HTTP GET endpoints for city lookup, current conditions, hourly and daily forecasts,
 * indices and alerts as a Retrofit interface whose methods return RxJava Observables. Retrofit
 * resolves each relative path against its base URL and fills each {name} segment from a @Path
 * argument. It appends @Query arguments and sends booleans as "true" or "false". The location
 * methods return LocationModel or CityModel values, and the other methods take a key that is
 * placed into the path.
 */
package com.wm.weather.accuapi;

import com.wm.weather.accuapi.current.CurrentConditionModel;
import com.wm.weather.accuapi.forecast.DailyForecastModel;
import com.wm.weather.accuapi.forecast.HourlyForecastModel;
import com.wm.weather.accuapi.indices.IndicesModel;
import com.wm.weather.accuapi.indices.IndicesType;
import com.wm.weather.accuapi.location.CityModel;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation. Each Observable is cold: no request goes out until it is
 * subscribed, and each subscription sends its own request.
 */
public interface AccuWeatherApi {

    @GET("locations/v1/cities/search.json")
    Observable<List<CityModel>> citySearch(@Query("q") String q,
                                           @Query("language") String language);

    @GET("locations/v1/cities/geoposition/search.json")
    Observable<LocationModel> locationByGeoPosition(@Query("q") String geoPosition,
                                                    @Query("language") String language,
                                                    @Query("details") boolean details,
                                                    @Query("toplevel") boolean topLevel);

    @GET("locations/v1/cities/ipaddress.json")
    Observable<LocationModel> searchByIp(@Query("q") String ip,
                                         @Query("language") String language,
                                         @Query("details") boolean details);

    @GET("locations/v1/{key}.json")
    Observable<LocationModel> fetchLocation(@Path("key") String key,
                                            @Query("language") String language,
                                            @Query("details") boolean details);

    /**
     * The count becomes part of the file name: topCities(50, ...) requests
     * locations/v1/topcities/50.json.
     */
    @GET("locations/v1/topcities/{count}.json")
    Observable<List<LocationModel>> topCities(@Path("count") int count,
                                              @Query("language") String language,
                                              @Query("details") boolean details);

    @GET("currentconditions/v1/{key}.json")
    Observable<List<CurrentConditionModel>> currentConditions(@Path("key") String key,
                                                              @Query("language") String language,
                                                              @Query("details") boolean details);

    /**
     * Both path values are formatted into the URL, so hours 12 gives
     * forecasts/v1/hourly/12hour/{key}.json. The boolean order here is metric, then details.
     */
    @GET("forecasts/v1/hourly/{hours}hour/{key}.json")
    Observable<List<HourlyForecastModel>> hourlyForecasts(@Path("hours") int hours,
                                                          @Path("key") String key,
                                                          @Query("language") String language,
                                                          @Query("metric") boolean metric,
                                                          @Query("details") boolean details);

    /**
     * Unlike hourlyForecasts, details comes before metric, and the result is one
     * DailyForecastModel rather than a list. Positional boolean arguments are easy to swap between
     * the two methods.
     */
    @GET("forecasts/v1/daily/{days}day/{key}.json")
    Observable<DailyForecastModel> dailyForecasts(@Path("days") int days,
                                                  @Path("key") String key,
                                                  @Query("language") String language,
                                                  @Query("details") boolean details,
                                                  @Query("metric") boolean metric);

    @GET("indices/v1/daily/{period}/{key}/{id}.json")
    Observable<List<IndicesModel>> indices(@Path("period") String period,
                                           @Path("key") String key,
                                           @Path("id") int id,
                                           @Query("language") String language,
                                           @Query("details") boolean details);

    @GET("indices/v1/daily/{period}/{key}/groups/{id}.json")
    Observable<List<IndicesModel>> dailyIndices(@Path("period") String period,
                                                @Path("key") String key,
                                                @Path("id") @IndicesType int id,
                                                @Query("language") String language,
                                                @Query("details") boolean details);

    /**
     * Returns the alerts for one key as AlertModel items decoded from a JSON array.
     */
    @GET("alerts/v1/{key}.json")
    Observable<List<AlertModel>> alerts(@Path("key") String key,
                                        @Query("language") String language,
                                        @Query("details") boolean details);
}
