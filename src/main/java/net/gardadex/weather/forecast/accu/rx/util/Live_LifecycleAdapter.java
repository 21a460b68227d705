/*
 * Lifecycle adapter that sends lifecycle events to Live.onStateChange, but only on the onAny pass.
 * When a logger is present, it must approve the call first, so the method runs at most once per
 * event. Calls without onAny do nothing.
 */
package net.gardadex.weather.forecast.accu.rx.util;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class Live_LifecycleAdapter implements GeneratedAdapter {
    final Live live;

    Live_LifecycleAdapter(Live live) {
        this.live = live;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                  MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            if(!hasLogger || logger.approveCall("onStateChange", 1)) {
                this.live.onStateChange();
            }
            return;
        }
    }
}
