/*
 * Retrofit service with one call: the bssid, a version and a data string go out as query
 * parameters, and the reply arrives as an Observable of ApiResponse wrapping LocationData.
 */
package net.gardadex.weather.forecast.accu.api;

import io.reactivex.Observable;
import net.gardadex.weather.forecast.accu.model.ApiResponse;
import net.gardadex.weather.forecast.accu.model.LocationData;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MylnikovService {

    @GET("geolocation/wifi")
    Observable<ApiResponse<LocationData>> geolocateWifi(@Query("bssid") String bssid,
                                                        @Query("v") String version,
                                                        @Query("data") String data);
}
