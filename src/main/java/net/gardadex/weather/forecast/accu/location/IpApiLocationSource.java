/*
 * Looks up an approximate location from the ip-api geolocation service through a lazily built
 * Retrofit client. getLocation requests the "json" endpoint, drops responses whose status is
 * "fail" and turns the rest into a Location tagged IP_SOURCE. Network and parse errors reach the
 * caller; RxLocation.ipApiLocation turns them into an empty stream.
 */
package net.gardadex.weather.forecast.accu.location;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

import okhttp3.OkHttpClient;

import io.reactivex.Observable;

import net.gardadex.weather.forecast.accu.api.adapter.RxCallAdapterFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

@SuppressWarnings("WeakerAccess")
public class IpApiLocationSource {

    /**
     * The base address can be replaced through the "ipapi.base" system property.
     */
    private static final String BASE_URL = System.getProperty("ipapi.base", "http://ip-api.com/");

    public interface IpApiService {
        @GET("json")
        Observable<IpApiResponse> fetchLocation();
    }

    /**
     * Built once, on the first getLocation call, when this holder class is initialized.
     */
    private static class IpApiHolder {
        private static final IpApiService service = new Retrofit
                .Builder()
                .addCallAdapterFactory(RxCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .baseUrl(BASE_URL)
                .build()
                .create(IpApiService.class);
    }

    /**
     * Gson fills these fields from the JSON keys "status", "lat" and "lon". A coordinate key absent
     * from the response leaves 0.0.
     */
    public static final class IpApiResponse {
        @SerializedName("status")
        private String status;
        @SerializedName("lat")
        private double latitude;
        @SerializedName("lon")
        private double longitude;
    }

    private static Location toLocation(IpApiResponse data) throws Exception {
        final Location location = new Location(LocationSourceKeys.IP_SOURCE);
        location.setLatitude(data.latitude);
        location.setLongitude(data.longitude);
        return location;
    }

    /**
     * Only the exact status string "fail" is dropped, so a response with no status field still
     * passes and is converted.
     */
    public static Observable<Location> getLocation() {
        return IpApiHolder.service.fetchLocation()
                .filter(data -> !"fail".equals(data.status))
                .map(IpApiLocationSource::toLocation);
    }
}
