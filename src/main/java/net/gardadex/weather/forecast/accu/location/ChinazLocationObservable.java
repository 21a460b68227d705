/*
 * Emits a location derived from the device's public IP address. It downloads a lookup page, cuts
 * the address out of its text, asks AccuWeatherApi.searchByIp for a match and converts entries
 * with valid coordinates into a Location tagged IP_SOURCE. subscribeActual delivers a disposable
 * first, then schedules the chain on the main thread, and the chain itself runs on the io
 * scheduler. Disposing clears the shared api field and the CompositeDisposable that holds the
 * request, so later subscriptions to this instance complete empty.
 */
package net.gardadex.weather.forecast.accu.location;

import android.location.Location;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import com.wm.weather.accuapi.AccuWeatherApi;
import com.wm.weather.accuapi.StringUtils;
import com.wm.weather.accuapi.location.GeoPositionBean;
import com.wm.weather.accuapi.location.LocationModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import net.gardadex.weather.forecast.accu.api.ChinazService;
import net.gardadex.weather.forecast.accu.api.adapter.RxCallAdapterFactory;

import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public class ChinazLocationObservable extends Observable<Location> {

    /**
     * The base address can be replaced through the "chinaz.base" system property.
     */
    private static final String CHINAZ_URL = System.getProperty("chinaz.base", "http://ip.chinaz.com/");

    /**
     * The Retrofit service is built once, on first access to this holder class.
     */
    private static class ChinazApiHolder {
        private static final ChinazService service = new Retrofit
                .Builder()
                .addCallAdapterFactory(RxCallAdapterFactory.create())
                .client(new OkHttpClient())
                .baseUrl(CHINAZ_URL)
                .build()
                .create(ChinazService.class);
    }

    /**
     * Cleared by onDispose and read by lookupIp on an io thread; volatile makes the cleared value
     * visible there.
     */
    private volatile AccuWeatherApi api;

    private final CompositeDisposable disposables = new CompositeDisposable();

    ChinazLocationObservable(AccuWeatherApi api) {
        this.api = api;
    }

    private static Location toLocation(LocationModel it) throws Exception {
        GeoPositionBean gp = it.getGeoPosition();
        Location l = new Location(LocationSourceKeys.IP_SOURCE);
        l.setLatitude(gp.getLatitude());
        l.setLongitude(gp.getLongitude());
        return l;
    }

    @SuppressWarnings("Duplicates")
    private static String parseIp(ResponseBody resBody) throws Exception {
        String content = resBody.string();
        int beginIndex = content.indexOf("{ip:'");
        int endIndex = content.indexOf("',", beginIndex + "{ip:'".length());
        if (beginIndex < 0 || endIndex <= 0) {
            return "";
        }

        return content.substring(beginIndex + "{ip:'".length(), endIndex);
    }

    private void emitIpLocation(Observer observer) {
        disposables.add(ChinazApiHolder.service.getIpPage()
                .map(ChinazLocationObservable::parseIp)
                .flatMap(this::lookupIp)
                .subscribeOn(Schedulers.io())
                .subscribe(observer::onNext, observer::onError, observer::onComplete));
    }

    /**
     * An empty address becomes an error and a cleared api becomes an empty stream. Search results
     * without valid coordinates are dropped.
     */
    private ObservableSource<Location> lookupIp(String ip) throws Exception {
        if (StringUtils.isEmpty(ip)) {
            return Observable.error(new Throwable());
        }

        AccuWeatherApi current = api;
        if (current == null) {
            return Observable.empty();
        }

        return current
                .searchByIp(ip, Locale.getDefault().getLanguage(), false)
                .filter(ChinazLocationObservable::hasValidPosition)
                .map(ChinazLocationObservable::toLocation);
    }

    private static boolean hasValidPosition(LocationModel location) throws Exception {
        GeoPositionBean gp = location.getGeoPosition();
        return gp != null && CoordinateUtils.isValid(gp.getLatitude(), gp.getLongitude());
    }

    @Override
    protected void subscribeActual(Observer<? super Location> observer) {
        observer.onSubscribe(new MainThreadDisposable() {
            @Override
            protected void onDispose() {
                api = null;
                disposables.dispose();
            }
        });

        // The api field is shared, so after any subscriber has disposed, new subscribers complete
        // at once.
        if (api == null) {
            observer.onComplete();
            return;
        }

        AndroidSchedulers.mainThread().scheduleDirect(() -> emitIpLocation(observer));
    }
}
