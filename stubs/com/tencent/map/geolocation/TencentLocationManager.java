// Stand-in for the Tencent location SDK's TencentLocationManager (not served): with no SDK service there is never a fix, so each request is answered on the caller's looper with ERROR_NETWORK.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {

    private static TencentLocationManager instance;

    private final Map<TencentLocationListener, Handler> requests = new HashMap<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        Looper looper = Looper.myLooper();
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        synchronized (requests) {
            requests.put(listener, handler);
        }
        // Answers each request once, with a null location and ERROR_NETWORK, ignoring the
        // request's settings; the real SDK keeps delivering fixes until removeUpdates is called.
        handler.post(() -> {
            synchronized (requests) {
                if (requests.get(listener) != handler) {
                    return;
                }
            }
            listener.onLocationChanged(null, TencentLocation.ERROR_NETWORK, "no location service");
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        synchronized (requests) {
            Handler handler = requests.remove(listener);
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }
}
