/*
 * Bridges Tencent location SDK callbacks into a stream of Location objects tagged
 * BAIDU_SDK_SOURCE. subscribeActual hops to the main thread. There emitLocation builds a listener,
 * arms a timeout, registers a geo-level request and only then hands the observer a disposable. In
 * single-shot mode the first valid fix is emitted and completes the stream; a null location or a
 * nonzero code completes it empty. The delivered flag, shared by the listener, disposal and the
 * timeout, keeps the timeout from completing a stream that has already ended.
 */
package net.gardadex.weather.forecast.accu.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class TencentLocationObservable extends Observable<Location> {

    private Context context;
    /**
     * When false, the stream stops after its first valid fix. It is set only when a non-null
     * context is passed.
     */
    private boolean continuous = false;
    /**
     * Becomes true when the listener ends the stream or the subscriber disposes;
     * completeIfUndelivered reads it.
     */
    private boolean delivered = false;

    TencentLocationObservable(Context context, boolean continuous) {
        if (context != null) {
            this.continuous = continuous;
            this.context = context.getApplicationContext();
        }
    }

    private void emitLocation(final Observer observer) {
        try {
            final TencentLocationListener listener = new TencentLocationListener() {
                @Override
                public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                    // Only a non-null location with code 0 counts. A fix that fails
                    // CoordinateUtils.isValid, such as exactly 0,0, is ignored and updates keep
                    // coming.
                    if (tencentLocation != null && i == 0) {
                        final Location l = new Location(LocationSourceKeys.BAIDU_SDK_SOURCE);
                        l.setLatitude(tencentLocation.getLatitude());
                        l.setLongitude(tencentLocation.getLongitude());
                        if (CoordinateUtils.isValid(l.getLatitude(), l.getLongitude())) {
                            observer.onNext(l);
                            if (!continuous) {
                                delivered = true;
                                TencentLocationManager.getInstance(context).removeUpdates(this);
                                observer.onComplete();
                            }
                        }
                    } else {
                        // Any other callback unregisters the listener and ends the stream without
                        // an item, in continuous mode as well.
                        try {
                            delivered = true;
                            TencentLocationManager.getInstance(context).removeUpdates(this);
                            observer.onComplete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onStatusUpdate(String s, int i, String s1) {
                }
            };

            // new Handler() binds to the calling thread's Looper, which is why emitLocation runs
            // on the main thread. Dispose or completion sets delivered, so until then this
            // completes the stream after 5000 ms.
            new Handler().postDelayed(() -> completeIfUndelivered(observer), 5000);

            @SuppressWarnings("deprecation")
            final TencentLocationRequest request = TencentLocationRequest.create();
            request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_GEO);
            request.setAllowCache(true);
            final TencentLocationManager tm = TencentLocationManager.getInstance(context);
            // 注册监听器
            tm.requestLocationUpdates(request, listener);
            // Disposal sets delivered so the pending timeout stays silent, then unregisters the
            // listener.
            observer.onSubscribe(new MainThreadDisposable() {
                @Override
                protected void onDispose() {
                    try {
                        delivered = true;
                        tm.removeUpdates(listener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Valid fixes in continuous mode do not set delivered, so such a stream is still completed
     * when the 5000 ms timeout fires.
     */
    private void completeIfUndelivered(Observer observer) {
        try {
            if (!delivered) {
                try {
                    observer.onComplete();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void subscribeActual(Observer<? super Location> observer) {
        // Subscription returns at once; all setup happens later on the main thread.
        AndroidSchedulers.mainThread().scheduleDirect(() -> emitLocation(observer));
    }
}
