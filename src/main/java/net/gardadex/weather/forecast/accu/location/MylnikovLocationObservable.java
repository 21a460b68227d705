/*
 * Resolves a location from the BSSID of the connected Wi-Fi access point through a Wi-Fi
 * geolocation web service. subscribeActual first gives the observer a disposable. It then
 * completes empty when the context was cleared, Wi-Fi is off or the BSSID is unusable. Otherwise
 * it schedules requestLocation on the main thread, which subscribes an inner observer to the call
 * on the io scheduler. A successful response becomes a Location tagged MYINIKOV_SDK_SOURCE.
 */
package net.gardadex.weather.forecast.accu.location;

import android.content.Context;
import android.location.Location;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import okhttp3.OkHttpClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import net.gardadex.weather.forecast.accu.api.MylnikovService;
import net.gardadex.weather.forecast.accu.api.adapter.RxCallAdapterFactory;
import net.gardadex.weather.forecast.accu.model.ApiResponse;
import net.gardadex.weather.forecast.accu.model.LocationData;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MylnikovLocationObservable extends Observable<Location> {

    /**
     * The base address can be replaced through the "mylnikov.base" system property.
     */
    private static final String BASE_URL = System.getProperty("mylnikov.base", "https://api.mylnikov.org/");
    private Context context;
    private static final String API_VERSION = "1.1";

    MylnikovLocationObservable(Context context) {
        this.context = context.getApplicationContext();
    }

    private static class MylnikovApiHolder {
        private static final MylnikovService service = new Retrofit
                .Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxCallAdapterFactory.create())
                .client(new OkHttpClient())
                .baseUrl(BASE_URL)
                .build()
                .create(MylnikovService.class);
    }

    /**
     * Runs only after isValidResponse, so getData is non-null. A payload that is not LocationData
     * makes the cast throw, which reaches the observer as an error.
     */
    private static Location toLocation(ApiResponse resp) throws Exception {

        LocationData location = (LocationData) resp.getData();
        Location l = new Location(LocationSourceKeys.MYINIKOV_SDK_SOURCE);
        l.setLatitude(location.getLatitude());
        l.setLongitude(location.getLongitude());
        return l;
    }

    /**
     * Responses failing isValidResponse are dropped, so an unsuccessful lookup completes without
     * an item.
     */
    private static void requestLocation(String bssid, Observer observer) {
        MylnikovApiHolder.service
                .geolocateWifi(bssid, API_VERSION, "open")
                .filter(MylnikovLocationObservable::isValidResponse)
                .map(MylnikovLocationObservable::toLocation)
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    private static boolean isValidResponse(ApiResponse resp) throws Exception {
        return resp.isSuccess() && resp.getData() != null;
    }

    @Override
    protected void subscribeActual(Observer<? super Location> observer) {
        // inner only relays events downstream. Because it is a DisposableObserver, onDispose can
        // cancel the network call it is subscribed to.
        final DisposableObserver<Location> inner = new DisposableObserver<Location>() {
            @Override
            public void onNext(Location location) {
                observer.onNext(location);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        };
        observer.onSubscribe(new MainThreadDisposable() {
            @Override
            protected void onDispose() {
                inner.dispose();
                // The context field is shared, so later subscriptions to this instance complete at
                // once.
                context = null;
            }
        });

        if (context == null) {
            observer.onComplete();
            return;
        }

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            observer.onComplete();
        } else {
            final String bssid = wifiManager.getConnectionInfo().getBSSID();
            // A BSSID shorter than 10 characters ends the stream empty. A colon-separated
            // six-octet BSSID has 17 characters and passes.
            if (!TextUtils.isEmpty(bssid) && bssid.length() >= 10) {
                AndroidSchedulers.mainThread().scheduleDirect(() -> requestLocation(bssid, inner));
            } else {
                observer.onComplete();
            }
        }
    }
}
