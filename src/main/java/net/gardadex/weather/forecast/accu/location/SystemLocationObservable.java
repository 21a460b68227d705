/*
 * Emits the device's last known location synchronously during subscription. Among the enabled
 * providers it tries GPS, then network, then passive, and tags the result ANDROID_SDK_SOURCE.
 * Missing permissions, no LocationManager, no enabled providers or no cached fix all end the
 * stream with onComplete and no item, so RxLocation falls through to its next source. Only a
 * cleared context produces an error.
 */
package net.gardadex.weather.forecast.accu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import java.util.List;

public class SystemLocationObservable extends Observable<Location> {

    private Context context;

    SystemLocationObservable(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected void subscribeActual(Observer<? super Location> observer) {
        // Disposal clears the shared context, so a later subscription to the same instance errors
        // with "context null".
        observer.onSubscribe(new MainThreadDisposable() {
            @Override
            protected void onDispose() {
                context = null;
            }
        });
        if (context == null) {
            observer.onError(new Throwable("context null"));
            return;
        }

        // Either fine or coarse permission is enough. With neither, the stream ends empty instead
        // of calling getLastKnownLocation without permission.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            observer.onComplete();
            return;
        }

        LocationManager locationManager = null;
        try {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (locationManager == null) {
            observer.onComplete();
            return;
        }

        List<String> providers = locationManager.getProviders(true);
        if (providers == null || providers.isEmpty()) {
            observer.onComplete();
            return;
        }

        Location location = null;
        // An exception from one provider is swallowed, so the next provider in the order is still
        // tried.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            try {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
            }

        }
        if (location == null && providers.contains(LocationManager.NETWORK_PROVIDER)) {
            try {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            } catch (Exception e) {
            }
        }

        if (location == null && providers.contains(LocationManager.PASSIVE_PROVIDER)) {
            try {
                location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            } catch (Exception e) {
            }
        }

        if (location == null) {
            observer.onComplete();
            return;
        }

        // The provider name is overwritten, so analytics records this source rather than gps,
        // network or passive.
        location.setProvider(LocationSourceKeys.ANDROID_SDK_SOURCE);
        observer.onNext(location);
        observer.onComplete();
    }
}
