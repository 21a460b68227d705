/*
 * Static helpers that turn each usage event into a single debug log line tagged Analytics.
 */
package net.gardadex.weather.forecast.accu.util;

import android.content.Context;
import android.util.Log;

/**
 * Usage events. No analytics service is attached: events are written to the log.
 */
public final class Analytics {
    private static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void logEvent(String event) {
        Log.d(TAG, event);
    }

    /**
     * Joins the three parts with " / ". A null label prints as "null", so ("ui", "tap", null) logs
     * ui / tap / null.
     */
    public static void logEvent(String category, String action, Object label) {
        Log.d(TAG, category + " / " + action + " / " + label);
    }

    public static void startSession(Context context) {
        Log.d(TAG, "session start");
    }

    public static void endSession(Context context) {
        Log.d(TAG, "session end");
    }
}
